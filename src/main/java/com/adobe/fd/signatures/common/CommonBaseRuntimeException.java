package com.adobe.fd.signatures.common;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.Properties;

import org.slf4j.Logger;

/**
* <p>This class is the root for all Adobe Experience Manager custom runtime exceptions. </p>
* <p>Error message texts are looked up by message id in the properties
* returned by getProps().
*/
public abstract class CommonBaseRuntimeException extends RuntimeException {

private static final long serialVersionUID = 1L;
/**
         * Logger
         */
protected static Logger logger;

/**
* String that contains the error message associated to this Exception
*/
protected String errMsg = "";

/**
* Stack trace of the Exception
*/
protected StringBuffer stackTrace = new StringBuffer("");

/**
* retrieve The Props to get access to static Messages
* @return
*/
protected abstract Properties getProps();

/**
* Build a default Error Message
* @return
*/
protected abstract String getDefaultErrMsg();

/**
 * Subclasses must set logger before the first instance is created, since each constructor logs
 * through it. getProps and getDefaultErrMsg run here before subclass fields are initialised, so
 * they should rely on static state.
 */
public CommonBaseRuntimeException() {
    // getMessage returns errMsg, so this text passed to super is never seen.
    super("");
    setErrMsg("", null);
    fillStackTrace(this);
    logException();
}

/**
*
* @param errorMsg Message Id of the error message. The error message is looked up
* in the properties returned by getProps(), given the message Id 
*/
public CommonBaseRuntimeException(String errorMsg) {
    super("");
    fillStackTrace(this);
    setErrMsg(errorMsg, null);
    logException();
}

/**
* @param chainedException Original chained exception. 
*/
public CommonBaseRuntimeException(Throwable chainedException) {
    // Passing null fixes the cause, so getCause() returns null and initCause is no longer allowed.
    // The chained exception survives only as text.
    super("", null);
    // The own frames must go in first: the buffer is still empty, so they get no header. The
    // chained frames that follow are labelled Caused By.
    fillStackTrace(this);
    fillStackTrace(chainedException);
    setErrMsg("", null);
    appendErrMsg(chainedException);
    logException();
}

/**
*
* @param errorMsg Message Id of the error message. The error message is looked up
* in the properties returned by getProps()
* @param chainedException
*/
public CommonBaseRuntimeException(String errorMsg, Throwable chainedException) {
    super("", null);
    setErrMsg(errorMsg, null);
    fillStackTrace(this);
    fillStackTrace(chainedException);
    appendErrMsg(chainedException);
    logException();
}

/**
*
* @param errorMsg Message Id of the error message. The error message is looked up
* in the properties returned by getProps()
* @param params
*/
public CommonBaseRuntimeException(String errorMsg, Object[] params) {
    super("");
    fillStackTrace(this);
    setErrMsg(errorMsg, params);
    logException();
}

public CommonBaseRuntimeException(String errorMsg, Object[] params, Throwable chainedException) {
    super("", null);
    setErrMsg(errorMsg, params);
    fillStackTrace(this);
    fillStackTrace(chainedException);
    appendErrMsg(chainedException);
    logException();
}

/**
* Retrieve the whole error message and all messages at different layers (for chained exceptions)
*.
* @return
*/
@Override
public String getMessage() {
    // errMsg already includes the chained messages; toString and getLocalizedMessage use it as
    // well.
    return errMsg;
}

/**
* Display the stack trace to standard err
*/
@Override
public void printStackTrace() {
    // Dump the stack trace on System.err
        System.err.print(getMessage() + "\n");
        // The text captured at construction is printed, not the live Throwable state, so later
        // setStackTrace calls and suppressed exceptions are not shown.
        System.err.print(stackTrace);
}

/**
* Display the stack trace to specified printStream
* @param s
*/
@Override
public void printStackTrace(PrintStream s) {
    // Dump the stack trace on the stream
        s.print(getMessage() + "\n");
        s.print(stackTrace);
}

/**
* Display the stack trace to specified PrintWriter
* @param w
*/
@Override
public void printStackTrace(PrintWriter w) {
	// Dump the stack trace on the writer
        w.print(getMessage() + "\n");
        w.print(stackTrace);
}

/**
* Init the props from properties file located in CLASSPATH
* @param fileName
* @param properties
* @param currentClass
*/
protected static void initProps(String fileName, Properties properties, Class currentClass) {
// A missing resource or an IOException is only logged as a warning, and properties keeps its
// earlier contents. logger has to be assigned before this runs.
try (InputStream is = currentClass.getResourceAsStream(fileName)) {
if (is != null) {
properties.load(is);
} else {
logger.warn("File containing Message Strings not initialised.");
}
} catch (IOException e) {
logger.warn("File containing Message Strings not initialised.", e);
}
}

/**
* Fill stack trace up with stack trace of another exception
* @param e
*/
private void fillStackTrace(Throwable e) {
// A chained CommonBaseRuntimeException contributes its whole captured text, including its own
// causes. Any other throwable contributes only its own frames.
if (!"".equals(stackTrace.toString())) {
// we want to append the stack trace in cascade if
// it's a CommonBaseRuntimeException
    if (e instanceof CommonBaseRuntimeException) {
// append the stack trace
        String msg = ((CommonBaseRuntimeException) e).getStringStackTrace();
// messages with carriage return in stack
        msg = msg.replaceAll("\\n", "\\\n ");
        // Continuation lines are indented by one space, so "a\nb" turns into "a\n b". Empty
        // captured text adds no header.
        if ((msg != null) && !"".equals(msg)) {
        stackTrace.append(" Caused By: " + e.getClass().getName() + " \n");
        stackTrace.append(msg);
        }
    } else if (e != null) {
// otherwise append the elements of its own stack trace
        StackTraceElement[] st = e.getStackTrace();
        if (st != null) {
        stackTrace.append(" Caused By: " + e.getClass().getName() + " \n");
        for (int i =0 ; i < st.length ; i++) {
        stackTrace.append(" " + st[i].toString() + "\n");
        }
        }
    }
} 
else {
    if (e != null) {
    StackTraceElement[] st = e.getStackTrace();
    if (st != null) {
    for (int i =0 ; i < st.length ; i++) {
    stackTrace.append(" " + st[i].toString() + "\n");
    }
    }
    }
}
}

/**
* Sets the error message from given messageid and parameters
* @param errorMsgId
* @param params
*/
private void setErrMsg(String errorMsgId, Object[] params) {
// An id "E1" with property "Bad {0}" and params {"x"} gives "E1 Bad x". Missing props or an
// unknown id give the default text, a space and the id. Both forms end with the caller's method
// name.
Properties currentProps = getProps();
// utilities may not give access to props...
if (currentProps == null) {
errMsg = getDefaultErrMsg() + " ";
errMsg += errorMsgId;
} else {
String rawMsg = currentProps.getProperty(errorMsgId);
String formatedMsg = "";
if (rawMsg != null) {
// An invalid pattern throws IllegalArgumentException from the constructor. A literal apostrophe
// must be written ''. Null params leave placeholders such as {0} unreplaced.
formatedMsg = MessageFormat.format(rawMsg, params);
errMsg = errorMsgId + " " + formatedMsg;
} else {
errMsg = getDefaultErrMsg() + " ";
errMsg += errorMsgId;
}
}
// add the caller method info
errMsg += getCallerInformation(); 
}

/**
* Appends details of another throwable exception to details of this exception.
* Next this method gets message from chained exception and stores
* it in this exception.
* @param e exception which details are to be appended
*/
private void appendErrMsg(Throwable e) {
String em = null;
if (e != null) {
// a CommonBaseException already carries its chained messages
    if (e instanceof CommonBaseException) {
// append the message
        em = e.getMessage();
        if ((em != null) && !"".equals(em)) {
//messages with carriage return in stack
        em = em.replaceAll("\\n", "\\\n ");
        errMsg += "\n Caused By: " + em;
        }
    } else {
// otherwise append the message of every exception in the cause chain
        Throwable c = e;
        // Each link of the cause chain is appended in order. A null message shows as "Caused By:
        // null".
        do {
            em = c.getMessage();
            if ((em != null) && !"".equals(em)) {
                em = em.replaceAll("\\n", "\\\n ");
            }
            errMsg += "\n Caused By: " + em;
            if (c.getStackTrace().length > 0 && null != c.getStackTrace()[0]) {
                // No separator sits between file and line, so the text reads like "(Foo.java42)".
                // Missing details show as "null" or a negative line number.
                errMsg += "(" + c.getStackTrace()[0].getFileName() + c.getStackTrace()[0].getLineNumber() + ")";
            }
            c = c.getCause();
        } while (c != null);
    }
}
}

private String getCallerInformation() {
	StringBuffer buffer = new StringBuffer("");
	// The first element is the topmost recorded frame, normally where the exception was created.
	// With no frames, nothing is appended.
	StackTraceElement[] stack = this.getStackTrace();
	if (stack.length > 0) {
		buffer.append(" (in the operation : ").append(stack[0].getMethodName()).append(")");
	}
	return buffer.toString();
}

/**
* Retrieve the stack trace as string
* @return
*/
private String getStringStackTrace() {
    return stackTrace.toString();
}

// logs the Exception and its stack trace based on log levels
private void logException() {
	// Creating an instance always logs a warning, whether or not it is thrown. The stack text is
	// added only at debug level.
	logger.warn(getMessage());
	if (logger.isDebugEnabled()) {
	        logger.debug("\n" + getStringStackTrace());
	}
}
}
