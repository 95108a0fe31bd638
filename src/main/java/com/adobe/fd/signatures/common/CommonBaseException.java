package com.adobe.fd.signatures.common;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.Properties;

import org.slf4j.Logger;

/**
* <p>This class is the root for all Adobe Experience Manager custom exceptions. </p>
* <p>Error message texts are looked up by message id in the properties
* returned by getProps().
*/
public abstract class CommonBaseException extends Exception {

private static final long serialVersionUID = -963229471334033806L;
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
 * Subclasses must assign logger before any instance is built, because every constructor logs
 * through it. getProps and getDefaultErrMsg are called inside these constructors, before subclass
 * fields are initialised, so they should return static state.
 */
public CommonBaseException() {
// getMessage is overridden, so the text given to super is never shown; errMsg carries the message
// instead.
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
public CommonBaseException(String errorMsg) {
super("");
fillStackTrace(this);
setErrMsg(errorMsg, null);
logException();
}

/**
* @param chainedException Original chained exception. 
*/
public CommonBaseException(Throwable chainedException) {
// The chained exception is kept only as text. Passing null sets the cause, so getCause() returns
// null and initCause can no longer be called on this exception.
super("", null);
// This frame list must be written first. Nothing is labelled while the buffer is empty, so
// swapping the two calls would put the chained frames on top with no header.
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
public CommonBaseException(String errorMsg, Throwable chainedException) {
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
public CommonBaseException(String errorMsg, Object[] params) {
super("");
fillStackTrace(this);
setErrMsg(errorMsg, params);
logException();
}

public CommonBaseException(String errorMsg, Object[] params, Throwable chainedException) {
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
// errMsg already holds every chained message, and toString and getLocalizedMessage build on it.
return errMsg;
}

/**
* Display the stack trace to standard err
*/
@Override
public void printStackTrace() {
// Dump the stack trace on System.err
    System.err.print(getMessage() + "\n");
    // Only the text captured at construction is printed, so frames set later through setStackTrace
    // and any suppressed exceptions do not appear.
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
// A missing resource or a read error only logs a warning, and properties keeps whatever it held
// before. logger must already be set.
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
// An empty buffer means this is the exception's own trace, written without a header. Anything
// appended afterwards is labelled Caused By with the class name.
if (!"".equals(stackTrace.toString())) {
// we want to append the stack trace in cascade if
// it's a CommonBaseException
    if (e instanceof CommonBaseException) {
// append the stack trace
        String msg = ((CommonBaseException) e).getStringStackTrace();
// messages with carriage return in stack
        msg = msg.replaceAll("\\n", "\\\n ");
        // The replacement adds a space after each newline, so "a\nb" becomes "a\n b". A chained
        // exception with no captured text adds nothing, not even a header.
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
// With props and a known id, id "E1" with property "Bad {0}" and params {"x"} gives "E1 Bad x".
// With no props or an unknown id, the result is the default text, a space and the id. The caller's
// method name is appended in every case.
Properties currentProps = getProps();
// utilities may not give access to props...
if (currentProps == null) {
errMsg = getDefaultErrMsg() + " ";
errMsg += errorMsgId;
} else {
String rawMsg = currentProps.getProperty(errorMsgId);
String formatedMsg = "";
if (rawMsg != null) {
// A malformed pattern throws IllegalArgumentException out of this constructor. Single quotes quote
// text, so a literal apostrophe needs ''. With null params, placeholders such as {0} stay as
// written.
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
        // The whole cause chain is walked, outermost first. A null message is still written as
        // "Caused By: null".
        do {
            em = c.getMessage();
            if ((em != null) && !"".equals(em)) {
                em = em.replaceAll("\\n", "\\\n ");
            }
            errMsg += "\n Caused By: " + em;
            if (c.getStackTrace().length > 0 && null != c.getStackTrace()[0]) {
                // File name and line number are joined without a separator, as in "(Foo.java42)".
                // An unknown file prints "null" and an unknown line a negative number.
                errMsg += "(" + c.getStackTrace()[0].getFileName() + c.getStackTrace()[0].getLineNumber() + ")";
            }
            c = c.getCause();
        } while (c != null);
    }
}
}

private String getCallerInformation() {
StringBuffer buffer = new StringBuffer("");
// stack[0] is the topmost recorded frame, normally the method that created the exception. An empty
// trace adds nothing.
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
// Every construction logs at warn, even when the exception is later caught and handled. The
// captured trace is logged only at debug.
logger.warn(getMessage());
if (logger.isDebugEnabled()) {
        logger.debug("\n" + getStringStackTrace());
}
}
}
