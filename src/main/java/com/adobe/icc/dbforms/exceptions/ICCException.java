/*
 * Unchecked exception that carries a message code and optional arguments. It builds its message as
 * the code, a colon and the bundle text from ExceptionMessages, and logs that text through the
 * logger of its runtime class. The four plain constructors set no code. The code-based ones differ
 * in whether they take arguments, a cause and a log flag, and those without the flag always log.
 */
package com.adobe.icc.dbforms.exceptions;

public class ICCException extends RuntimeException
{
    private static final long serialVersionUID = 7892215536673714890L;

    /**
     * Stays null unless an args constructor or setMessageArgs sets it; the getter hands back this
     * same array, not a copy.
     */
    private String[] messageArgs;

    private String messageCode;

    public ICCException() {
        super();
    }

    public ICCException(String message) {
        super(message);
    }

    public ICCException(Throwable cause) {
        super(cause);
    }

    public ICCException(String message, Throwable cause) {
        super(message, cause);
    }

    public ICCException(String resourceID, int severity, boolean log,
            Throwable cause) {
        // For code ALC-ACM-002-013 with bundle text T, the message becomes "ALC-ACM-002-013: T";
        // the code is also stored on its own so callers need not parse it back out.
        this(resourceID + ": " + ExceptionMessages.getString(resourceID), cause);
        this.messageCode = resourceID;
        // With log false nothing is written and severity goes unused, so reporting is left to the
        // caller.
        if (log)
            ExceptionMessages.logMessage(getClass(), severity, resourceID, null,
                    cause);
    }

	public ICCException(String resourceID, String args[], int severity,
			boolean log, Throwable cause) {
		this(resourceID + ": "
				+ ExceptionMessages.getString(resourceID, args), cause);
		this.messageArgs = args;
		this.messageCode = resourceID;
		if (log)
			ExceptionMessages.logMessage(getClass(), severity, resourceID, args,
					cause);
	}

	public ICCException(String resourceID, int severity, boolean log) {
        this(resourceID + ": " + ExceptionMessages.getString(resourceID));
        this.messageCode = resourceID;
        if (log)
            ExceptionMessages.logMessage(getClass(), severity, resourceID);
    }

    public ICCException(String resourceID, String[] args, int severity,
            boolean log) {
        this(resourceID + ": " + ExceptionMessages.getString(resourceID, args));
        this.messageArgs = args;
        this.messageCode = resourceID;
        if (log)
            ExceptionMessages.logMessage(getClass(), severity, resourceID, args);
    }

    public ICCException(String resourceID, int severity) {
        this(resourceID + ": " + ExceptionMessages.getString(resourceID));
        this.messageCode = resourceID;
        // Constructors without a log flag always log at the given severity.
        ExceptionMessages.logMessage(getClass(), severity, resourceID);
    }

    public ICCException(String resourceID, String[] args, int severity) {
        this(resourceID + ": " + ExceptionMessages.getString(resourceID, args));
        this.messageArgs = args;
        this.messageCode = resourceID;
        ExceptionMessages.logMessage(getClass(), severity, resourceID, args);
    }

    /**
     * ExceptionUtils throws through this constructor with LOG_ERROR, so each converted repository
     * failure is logged at error level together with its cause.
     */
    public ICCException(String resourceID, int severity, Throwable cause) {
        this(resourceID + ": " + ExceptionMessages.getString(resourceID), cause);
        this.messageCode = resourceID;
        ExceptionMessages.logMessage(getClass(), severity, resourceID, null,
                cause);
    }

	public ICCException(String resourceID, String[] args, int severity,
			Throwable cause) {
		this(resourceID + ": "
				+ ExceptionMessages.getString(resourceID, args), cause);
		this.messageArgs = args;
		this.messageCode = resourceID;
		ExceptionMessages.logMessage(getClass(), severity, resourceID, args,
				cause);
	}

	public String[] getMessageArgs() {
		return messageArgs;
	}

	public void setMessageArgs(String[] messageArg) {
		this.messageArgs = messageArg;
	}

	public String getMessageCode() {
		return messageCode;
	}

	public void setMessageCode(String messageCode) {
		this.messageCode = messageCode;
	}

}
