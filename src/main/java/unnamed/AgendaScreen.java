/*
 * Shows the payment store as an implicit List whose commands are handled by AgendaListener, and
 * keeps one Timer that fires OverdueCheckTask at the current record's due date. The constructor
 * registers an ItemListController on the store, fills the list and then schedules the alarm.
 * Static accessors let other classes in the package reach the list, the command sets, the init
 * flag and the alarm.
 */
package unnamed;

import java.util.Date;
import java.util.Timer;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import Common.AppInit;

public final class AgendaScreen implements DisplayableProvider {
	private List agendaList;
	private AgendaListener commandListener;
	private Timer alarmTimer;
	/**
	 * True only while the constructor's refreshAgenda runs; isInitializing exposes it to other
	 * classes.
	 */
	private boolean initializing = true;
	
	public AgendaScreen() {
		AppInit.store.addListener(new ItemListController(this));
		
		agendaList = new List("Payments Agenda", List.IMPLICIT);
		agendaList.setCommandListener(commandListener = new AgendaListener(this));
		
		agendaList.addCommand(commandListener.newPaymentCommand);
		agendaList.addCommand(commandListener.aboutCommand);
		agendaList.addCommand(commandListener.exitCommand);
		agendaList.setFitPolicy(List.TEXT_WRAP_ON);
		
		refreshAgenda();
		initializing = false;
		
		int index = AppInit.store.getCurrentIndex();
		// A current index of -1 means no current record, and then no alarm is scheduled.
		if(index >= 0)
			scheduleAlarm(AppInit.store.getRecord(index).getDueDate());
		
	}
	
	public final Displayable getDisplayable() {
		//Add and remove a blank entry before showing the list
		agendaList.append("", null);
		agendaList.delete(agendaList.size() - 1);
		return agendaList;
	}
	
	/**
	 * An empty store clears the list and removes the per-record commands. Otherwise every row is
	 * passed to insertRow, and the current record is selected, or row 0 when there is none.
	 */
	private void refreshAgenda() {
		// An empty store leaves only New, About and Exit, because Pay, Send and Delete are
		// removed.
		if(AppInit.store.size() == 0) {
			agendaList.deleteAll();
			removeCommands();
		}
		else {
			addCommands();
			ItemListController controller = new ItemListController(this);
			
			for(int i = 0; i < AppInit.store.size(); i++)
				controller.insertRow(i);
			
			int index = AppInit.store.getCurrentIndex();
			// With no current record, row 0 is selected.
			agendaList.setSelectedIndex(index >= 0? index : 0, true);
		}
	}
	
	private void removeCommands() {
		agendaList.removeCommand(commandListener.payCommand);
		agendaList.removeCommand(commandListener.sendCommand);
		agendaList.removeCommand(commandListener.deleteCommand);
	}
	
	private void addCommands() {
		agendaList.addCommand(commandListener.payCommand);
		agendaList.addCommand(commandListener.sendCommand);
		agendaList.addCommand(commandListener.deleteCommand);
	}

	private void scheduleAlarm(Date when) {
		// Cancelling the old Timer keeps at most one alarm pending.
		if(alarmTimer != null) alarmTimer.cancel();
		alarmTimer = new Timer();
		alarmTimer.schedule(new OverdueCheckTask(this), when);
		System.out.println("Scheduled!");
	}
	
	static List getList(AgendaScreen screen) {
		return screen.agendaList;
	}

	static void addCommandsOf(AgendaScreen screen) {
		screen.addCommands();
	}

	static void removeCommandsOf(AgendaScreen screen) {
		screen.removeCommands();
	}

	static boolean isInitializing(AgendaScreen screen) {
		return screen.initializing;
	}

	static void scheduleAlarmOf(AgendaScreen screen, Date when) {
		screen.scheduleAlarm(when);
	}
}
