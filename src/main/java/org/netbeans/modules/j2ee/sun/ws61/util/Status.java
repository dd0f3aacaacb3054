/*
 * Holds one fixed snapshot of an operation's action, command, message and state, and answers the
 * JSR-88 status questions by comparing the state with the StateType constants.
 */
package org.netbeans.modules.j2ee.sun.ws61.util;

import javax.enterprise.deploy.shared.ActionType;
import javax.enterprise.deploy.shared.CommandType;
import javax.enterprise.deploy.shared.StateType;
import javax.enterprise.deploy.spi.status.DeploymentStatus;

/**
 * The status of an operation at one moment.
 */
public class Status implements DeploymentStatus {
    
    private ActionType action;
    private CommandType command;
    private String message;
    private StateType state;
    
    public Status(ActionType action, CommandType command, String message, StateType state) {
        this.action = action;
        this.command = command;
        this.message = message;
        this.state = state;
    }
    
    public ActionType getAction() {
        return action;
    }
    
    public CommandType getCommand() {
        return command;
    }
    
    public String getMessage() {
        return message;
    }
    
    public StateType getState() {
        return state;
    }
    
    /**
     * Compares from the constant's side, so a null state makes this and the two checks below
     * return false rather than throw.
     */
    public boolean isCompleted() {
        return StateType.COMPLETED.equals(state);
    }
    
    public boolean isFailed() {
        return StateType.FAILED.equals(state);
    }
    
    public boolean isRunning() {
        return StateType.RUNNING.equals(state);
    }
    
    public String toString() {
        // Reads as the command, a space and the state, followed by ": " and the message only when
        // the message is neither null nor empty.
        return command + " " + state + (message == null || message.length() == 0 ? "" : ": " + message);
    }
}
