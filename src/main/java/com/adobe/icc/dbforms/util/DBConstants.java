/*
 * Constants shared by the content-management utilities. They cover resource locations, login modes
 * and the escaped markers that delimit expressions, repeats, bullets and variables in text. They
 * also hold XPaths into text module content, integer codes for object types, formats, print
 * styles, states and update sources, and servlet paths. DBUtils.getDisplayName maps the STATE_
 * codes to labels, and JsonRPCUtils builds its endpoint from REMOTE_JSON_SERVER_URL.
 */
package com.adobe.icc.dbforms.util;

public final class DBConstants
{


    /**
     * Resource bundle where localization and other values needed by web UI can
     * be stored.
     */
    public static final String ACM_APPS_CONFIG = "fd/cm/config/AppsConfig.xml";
    /**
     * A base name with no locale suffix or file extension, unlike the config path above, which
     * names a single XML file.
     */
    public static final String ACM_APPS_RESOURCE_BUNDLE = "fd/cm/config/locale/AppsConfigMessages";

    public static final String SSO_LOGIN = "sso";
    public static final String BASIC_LOGIN = "basic";

    public static final String INITIAL_URL = "initialURL";
    public static final String INITIAL_URL_PARAMS = "initialURLParams";

    /**
     * The expression and repeat markers are written HTML-escaped (&lt; and &gt;), so they only
     * match text in its escaped form. An expression reads {&lt;expression
     * value="x"&gt;...&lt;/expression&gt;}, with SEPARATOR_END closing the opening tag.
     */
    public static final String EXPRESSION_END = "&lt;/expression&gt;}";
    /**
     * EXPRESSION_BEGIN already ends with the text of EXPRESSION_VALUE_ATTR, so a match on it
     * leaves the position at the first character of the value x.
     */
    public static final String EXPRESSION_BEGIN = "{&lt;expression value=\"";
    public static final String EXPRESSION_VALUE_ATTR = "value=\"";
    public static final String REPEAT_END = "&lt;/repeat&gt;}";
    /**
     * REPEAT_BEGIN ends right after the tag name with no attribute text, so whatever attributes
     * follow are left outside the match.
     */
    public static final String REPEAT_BEGIN = "{&lt;repeat";

    /**
     * Each attribute prefix ends with its opening double quote, so the value begins right after
     * the match and runs up to the quote that starts SEPARATOR_END.
     */
    public static final String SEPARATOR_ATTR = "separator=\"";
    public static final String EXPRESSION_ATTR = "expression=\"";
    public static final String SEPARATOR_END = "\"&gt;";
    public static final String DEFAULT_SEPARATOR = "";
    /**
     * Every bullet form appears twice, once escaped (&lt;...&gt;) and once raw (<...>). The regex
     * matches markers such as <*>, <**#>, <#, 1> and <*,*a>. The part after the comma gives the
     * numbering style and is split on BULLET_STYLE_SEPARATOR.
     */
    public static final String BULLET_REGEX = "&lt;\\*[\\*#]*&gt;|<\\*[\\*#]*>|&lt;\\#[\\*#]*&gt;|<\\#[\\*#]*>|&lt;\\#[\\*#]*,[\\s]*[1iIaA]&gt;|<\\#[\\*#]*,[\\s]*[1iIaA]>|&lt;\\#[\\*#]*,[\\s]*[\\*][1iIaA]&gt;|<\\#[\\*#]*,[\\s]*[\\*][1iIaA]>|&lt;\\*[\\*#]*,[\\s]*[1iIaA]&gt;|<\\*[\\*#]*,[\\s]*[1iIaA]>|&lt;\\*[\\*#]*,[\\s]*[\\*][1iIaA]&gt;|<\\*[\\*#]*,[\\s]*[\\*][1iIaA]>";
    /**
     * For <#, 1> splitting on the comma gives "<#" and " 1>"; the regex allows whitespace after
     * the comma, so the second part may start with spaces.
     */
    public static final String BULLET_STYLE_SEPARATOR = ",";
    public static final String BULLET_UNICODE = "•";

    /**
     * DD_NAME_SEPARATOR acts as a leading prefix: DD_NAME_SEPARATOR + SYSTEM_CONTEXT_DD_NAME +
     * DDE_SEPARATOR spells the same text as SYSTEM_CONTEXT_DD_PREFIX, DD_SystemContext_.
     */
    public static final String DD_NAME_SEPARATOR = "DD_";
    public static final String DDE_SEPARATOR = "_";
    private static final String VARIABLE_BEGIN_CHAR = "{";
    private static final String VARIABLE_END_CHAR = "}";
    private static final String PROTECTED_VAR_CHAR = "^";
    private static final String UNPROTECTED_VAR_CHAR = "*";
    /**
     * Built from the private characters, a protected variable is delimited as {^name^} and an
     * unprotected one as {*name*}.
     */
    public static final String PROTECTED_VARIABLE_PREFIX = VARIABLE_BEGIN_CHAR + PROTECTED_VAR_CHAR;
    public static final String PROTECTED_VARIABLE_POSTFIX = PROTECTED_VAR_CHAR + VARIABLE_END_CHAR;
    public static final String UNPROTECTED_VARIABLE_PREFIX = VARIABLE_BEGIN_CHAR + UNPROTECTED_VAR_CHAR;
    public static final String UNPROTECTED_VARIABLE_POSTFIX = UNPROTECTED_VAR_CHAR + VARIABLE_END_CHAR;
    /**
     * name() compares the qualified name, so these paths match only elements written without a
     * prefix; the descendant axis finds content at any depth, and each later step must be a direct
     * child.
     */
    public static final String TEXTMODULE_XHTML_NODE_XPATH = "/descendant::*[name()='content']/*[name()='xfaXhtml']/*[name()='body']";
    public static final String TEXTMODULE_XHTML_ROOT_NODE_XPATH = "/descendant::*[name()='content']/*[name()='xfaXhtml']";
    public static final String TEXTMODULE_FLASHHTML_NODE_XPATH = "/descendant::*[name()='content']/*[name()='flashRichText']";
    public static final String TEXTMODULE_TLFTEXT_NODE_XPATH = "/descendant::*[name()='content']/*[name()='tlfText']";
    public static final int CATEGORY_UPPER = 0;
    public static final int CATEGORY_LOWER = 1;
    public static final String CATEGORY_NONE_NAME = "none";
    public static final String CATEGORY_NONE_ID = "0";
    /**
     * -1 lies outside the UPPER (0) and LOWER (1) codes, so the none category cannot collide with
     * either.
     */
    public static final int CATEGORY_NONE_TYPE = -1;
    public static final int INITIAL_VERSION = 0;

    //Types of object
    public static final int OBJ_TYPE_LETTER = 0;
    /**
     * Object type codes 6 through 10 are not assigned; the values jump from MODULE (5) to
     * PORTFOLIO (11).
     */
    public static final int OBJ_TYPE_FORM = 1;
    public static final int OBJ_TYPE_TBX = 2;
    public static final int OBJ_TYPE_CTBX = 3;
    public static final int OBJ_TYPE_LIST = 4;
    public static final int OBJ_TYPE_MODULE = 5;
    public static final int OBJ_TYPE_PORTFOLIO = 11;
    public static final int OBJ_TYPE_IMAGE = 12;
    public static final int OBJ_TYPE_CONDITIONAL_DOCUMENT = 13;
    public static final int OBJ_TYPE_DOCUMENT = 14;
    public static final int OBJ_TYPE_FRAGMENT_LAYOUT = 15;
    public static final int OBJ_TYPE_DATADICTIONARY = 16;
    public static final int OBJ_TYPE_LETTER_INSTANCE = 17;
    public static final int OBJ_TYPE_CONTENT_DATA_MODULE = 18;
    public static final int OBJ_TYPE_CATEGORY = 19;
	public static final int OBJ_TYPE_SUBCATEGORY = 20;

    //format
    public static final int FORMAT_PDF = 1;
    /**
     * Format codes start at 1, so 0 matches no format.
     */
    public static final int FORMAT_HTML = 2;
    public static final int FORMAT_XML = 3;
    public static final int FORMAT_PS = 4;
    public static final int FORMAT_PCL = 5;
    public static final int FORMAT_TEXT = 6;

    //Print style
    public static final int PRINT_SIMPLEX = 1;
    public static final int PRINT_DUPLEX_LONG_EDGE = 2;
    public static final int PRINT_DUPLEX_SHORT_EDGE = 3;

    //States
    public static final int STATE_ACTIVE = 0;
    /**
     * DBUtils.getDisplayName gives labels only to MODIFIED, READY_TO_PUBLISH and PUBLISHED;
     * ACTIVE, TEST, ARCHIVE and any other value yield an empty string.
     */
    public static final int STATE_TEST = 1;
    public static final int STATE_ARCHIVE = 2;
    public static final int STATE_MODIFIED = 3;
    public static final int STATE_READY_TO_PUBLISH = 4;
    public static final int STATE_PUBLISHED = 5;

    //updated by types
    public static final int UPDATED_BY_NONE = 0;
    /**
     * The values combine as bit flags: USER (1) | SYSTEM (2) = USER_AND_SYSTEM (3), with NONE as
     * 0.
     */
    public static final int UPDATED_BY_USER = 1;
    public static final int UPDATED_BY_SYSTEM = 2;
    public static final int UPDATED_BY_USER_AND_SYSTEM = 3;

    /**
     * Read once when the class is initialised; "/tmp" is used only if java.io.tmpdir is unset, and
     * later changes to the property are not seen.
     */
    public static final String DEFAULT_TMP_FOLDER = System.getProperty("java.io.tmpdir", "/tmp");

    public static final String CFG_KEY_TEMP_FOLDER = "tmpfolder";

    public static final String MODULE_CONTAINER_NAME = "ModuleContainer";
    public static final String SYSTEM_CONTEXT_DD_NAME = "SystemContext";
    public static final String LETTER_INSTANCE_TYPE_DRAFT = "DRAFT";
    public static final String LETTER_INSTANCE_TYPE_COMPLETE = "COMPLETE";
    public static final String PRINT_ACTION = "PRINT";
    public static final String EMAIL_ACTION = "EMAIL";
    public static final String SAVE_ACTION = "SAVE";
    public static final String CUSTOM_ACTION = "CUSTOM";

    //Reserved DD definition for System Context DD
    public static final String SYSTEM_CONTEXT_DD_PREFIX = "DD_SystemContext_";

    public static final String ICC_POJO_PKG = "com.adobe.icc.dbforms.obj";

    public static final String RTP_ALL = "RTPAll";
    public static final String PUBLISH_ALL = "PublishAll";
    public static final String EXPORT_ALL = "ExportAll";
    public static final String CM_PACKAGE_EXTN = "cmp";


    public static final String APP_CONTEXT_PARAM = "appContext";

    // Servlet URLs
    public static final String SUBMIT_SERVLET_URL = "/libs/fd/cm/content/submit";
    public static final String AUDIT_SERVLET_REPORT_URL = "/libs/fd/cm/content/auditReport";
    public static final String RENDER_SERVLET_URL = "/libs/fd/cm/content/render";
    public static final String POPULATE_ASSET_INFO_SERVLET_URL = "/libs/fd/cm/content/populateAssetInfo";
    public static final String REMOTE_JSON_SERVER_URL = "/libs/fd/cm/content/crud";
    /**
     * Passed as the service id to JsonRPCUtils, this gives the endpoint path
     * /libs/fd/cm/content/crud.lc.icc.dbservices.letterInstanceService.json.
     */
    public static final String REMOTE_LETTER_INSTANCE_SERVICE_JSON_ID = "lc.icc.dbservices.letterInstanceService";

    public static final String TYPE_JCR_PATH = "JCR_PATH";

    public static final String ACM_AUDIT_EVENT = "com/adobe/acm/Audit";


    public static final String TARGET_FIELD_ASSIGNMENTS_CORRECTED_KEY = "targetFieldAssignmentsCorrected";
    public static final String VAR_ASSIGNMENTS_CORRECTED_KEY = "varAssignmentsCorrected";

}
