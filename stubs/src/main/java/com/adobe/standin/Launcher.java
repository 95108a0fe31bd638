/*
 * Host stand-in: does the part of the platform container that this code base leaves to it. It
 * creates the program's components, hands each its references through the components' own bind
 * methods and calls their activate methods, as the container would; it installs the program's
 * repository content into an Oak repository behind a Sling resource resolver (served mocks), and
 * serves the two servlets over HTTP with embedded Jetty.
 *
 * Start: java ... com.adobe.standin.Launcher [port]   (port also from -Dport, default 8080;
 * the render services' temporary folder from -Dtmpfolder)
 */
package com.adobe.standin;

import com.adobe.dct.util.DataDictionaryActivator;
import com.adobe.exm.expeval.DefaultEXPEvaluator;
import com.adobe.exm.expeval.DefaultFunctionMapper;
import com.adobe.fd.assembler.service.AssemblerService;
import com.adobe.fd.forms.api.FormsService;
import com.adobe.fd.output.api.OutputService;
import com.adobe.granite.resourceresolverhelper.ResourceResolverHelper;
import com.adobe.icc.dbforms.util.ACMUtil;
import com.adobe.icc.dbforms.util.DBConstants;
import com.adobe.icc.dbforms.util.TempFileManager;
import com.adobe.icc.render.AEMRenderServiceImpl;
import com.adobe.icc.render.AuditReport;
import com.adobe.icc.render.CoreServiceImpl;
import com.adobe.icc.render.IRenderFacade;
import com.adobe.icc.render.Render;
import com.adobe.icc.render.RenderAuditForm;
import com.adobe.icc.render.RenderFacade;
import com.adobe.livecycle.content.appcontext.AppContext;
import com.adobe.livecycle.content.appcontext.AppContextManager;
import com.adobe.livecycle.content.sling.ResourceResolverHolder;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.jcr.Session;
import javax.jcr.security.Privilege;

import org.apache.jackrabbit.commons.JcrUtils;
import org.apache.jackrabbit.commons.jackrabbit.authorization.AccessControlUtils;
import org.apache.sling.api.resource.ResourceResolver;
import org.apache.sling.testing.mock.osgi.MockOsgi;
import org.apache.sling.testing.mock.sling.MockSling;
import org.apache.sling.testing.mock.sling.ResourceResolverType;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.osgi.framework.BundleContext;
import org.osgi.service.cm.ConfigurationAdmin;

public class Launcher {

	/** Repository content of the program, installed under /libs as a content package would be. */
	private static final String[] CONTENT_FILES = { "libs/fd/cm/config/AppsConfig.xml" };
	private static final String[] CONTENT_FOLDERS = { "libs/fd/cm/config" + ACMUtil.DEFAULT_APP_CONFIG_FOLDER };

	public final BundleContext bundleContext = MockOsgi.newBundleContext();
	public final ResourceResolver resourceResolver;
	public final TempFileManager tempFileManager = new TempFileManager();
	public final AEMRenderServiceImpl renderService = new AEMRenderServiceImpl();
	public final IRenderFacade renderFacade = new RenderFacade();
	public final CoreServiceImpl coreService = new CoreServiceImpl();
	public final RenderAuditForm renderAuditForm = new RenderAuditForm();
	public final DefaultFunctionMapper functionMapper = new DefaultFunctionMapper();
	public final DefaultEXPEvaluator expEvaluator = new DefaultEXPEvaluator();
	public final DataDictionaryActivator dataDictionaryActivator = new DataDictionaryActivator();
	private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	private final Server server;

	public Launcher(int port) throws Exception {
		resourceResolver = MockSling.newResourceResolver(ResourceResolverType.JCR_OAK, bundleContext);
		installContent(resourceResolver.adaptTo(Session.class));
		// Every request shares this one resolver, where on the platform Sling opens a resolver for
		// each request and its user.
		ResourceResolverHolder.setResourceResolverHelper(new ResourceResolverHelper(resourceResolver));
		AppContextManager.setCurrentAppContext(new AppContext(ACMUtil.DEFAULT_APPS_CONTEXT));

		// Here activate runs before bindConfigurationAdmin; the container binds the references
		// available at activation before it calls activate.
		dataDictionaryActivator.activate(bundleContext);
		dataDictionaryActivator.bindConfigurationAdmin(bundleContext.getService(bundleContext.getServiceReference(ConfigurationAdmin.class)));

		Map<String, Object> tempFileSettings = new HashMap<String, Object>();
		tempFileSettings.put(DBConstants.CFG_KEY_TEMP_FOLDER, System.getProperty(DBConstants.CFG_KEY_TEMP_FOLDER));
		long period = 3600;
		tempFileSettings.put(TempFileManager.SCHEDULER_PERIOD, period);
		call(tempFileManager, "activate", tempFileSettings);
		scheduler.scheduleAtFixedRate(tempFileManager, period, period, TimeUnit.SECONDS);

		call(renderService, "bindFormsService", new FormsService());
		call(renderService, "bindOutputService", new OutputService());
		call(renderService, "bindAssemblerService", new AssemblerService());
		call(renderService, "bindTempFileManager", tempFileManager);
		call(renderFacade, "bindRenderService", renderService);
		// The container hands activate a context or property map, never null as here.
		call(renderFacade, "activate", (Object) null);
		call(coreService, "bindRenderService", renderService);
		call(renderAuditForm, "bindCoreService", coreService);
		call(expEvaluator, "bindFunctionMapper", functionMapper);

		AuditReport auditReport = new AuditReport();
		call(auditReport, "bindRenderAuditForm", renderAuditForm);
		ServletContextHandler context = new ServletContextHandler();
		// The servlets run in plain Jetty at fixed paths, without the Sling request processing
		// that serves them on the platform.
		context.addServlet(new ServletHolder(new Render()), DBConstants.RENDER_SERVLET_URL);
		context.addServlet(new ServletHolder(auditReport), DBConstants.AUDIT_SERVLET_REPORT_URL);
		server = new Server(port);
		server.setHandler(context);
		server.start();
	}

	public int getPort() {
		return ((ServerConnector) server.getConnectors()[0]).getLocalPort();
	}

	/**
	 * Only dataDictionaryActivator is deactivated; the other components never get the unbind or
	 * deactivate calls the container would make.
	 */
	public void stop() throws Exception {
		server.stop();
		scheduler.shutdownNow();
		dataDictionaryActivator.deactivate();
		resourceResolver.close();
	}

	private static void installContent(Session session) throws Exception {
		for (String folder : CONTENT_FOLDERS) {
			JcrUtils.getOrCreateByPath("/" + folder, "nt:folder", session);
		}
		for (String file : CONTENT_FILES) {
			int slash = file.lastIndexOf('/');
			InputStream content = Launcher.class.getResourceAsStream("/" + file);
			try {
				JcrUtils.putFile(JcrUtils.getOrCreateByPath("/" + file.substring(0, slash), "nt:folder", session),
						file.substring(slash + 1), "application/xml", content);
			} finally {
				content.close();
			}
		}
		// Every user may read the repository (content, their own profile, their groups), as on the
		// platform; writing needs a grant.
		AccessControlUtils.allow(session.getRootNode(), "everyone", Privilege.JCR_READ);
		session.save();
	}

	/** Calls a component's bind or activate method by name, as the container does. */
	private static void call(Object component, String name, Object argument) throws Exception {
		// The first one-argument method of this name wins, whatever its parameter type, where the
		// container calls the method its component description names, matching the signature.
		for (Class<?> type = component.getClass(); type != null; type = type.getSuperclass()) {
			for (Method method : type.getDeclaredMethods()) {
				if (method.getName().equals(name) && method.getParameterCount() == 1) {
					method.setAccessible(true);
					method.invoke(component, argument);
					return;
				}
			}
		}
		throw new NoSuchMethodException(component.getClass().getName() + "." + name);
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("port", 8080);
		Launcher launcher = new Launcher(port);
		System.out.println("Serving http://localhost:" + launcher.getPort() + DBConstants.RENDER_SERVLET_URL + " and "
				+ DBConstants.AUDIT_SERVLET_REPORT_URL);
		launcher.server.join();
	}
}
