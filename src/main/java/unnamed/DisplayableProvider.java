/*
 * Supplies the screen to show; the implementations here return a prebuilt Form or Alert.
 */
package unnamed;

import javax.microedition.lcdui.Displayable;

public interface DisplayableProvider
{
    Displayable getDisplayable();
}
