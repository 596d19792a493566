/*
 * Stand-in for the applet host (a web browser with applets), which no browser and no JDK 17
 * tool provides any more. It is not part of the program: it reads the page named on its
 * command line, creates the applet of its <applet> tag, answers getParameter from the page's
 * <param> tags, calls init() and start() and shows the applet in a Frame of the tag's size.
 *
 *   java -cp target/classes stubs/AppletViewer.java Graph.html
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppletViewer {

    public static void main(String[] args) throws Exception {
        String page = Files.readString(Path.of(args[0]));
        Matcher applet = tags("applet", page);
        if (!applet.find()) throw new IllegalArgumentException("no <applet> tag in " + args[0]);
        String code = attribute(applet.group(), "code");
        Map<String, String> params = new HashMap<>();
        for (Matcher param = tags("param", page); param.find(); ) {
            params.put(attribute(param.group(), "name"), attribute(param.group(), "value"));
        }

        Applet instance = (Applet) Class.forName(code).getDeclaredConstructor().newInstance();
        instance.setStub(new AppletStub() {
            public boolean isActive() { return true; }
            public URL getDocumentBase() { return null; }
            public URL getCodeBase() { return null; }
            public String getParameter(String name) { return params.get(name); }
            public AppletContext getAppletContext() { return null; }
            public void appletResize(int width, int height) { }
        });
        instance.init();
        instance.start();

        Frame f = new Frame(code);
        f.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });
        f.add("Center", instance);
        f.setSize(Integer.parseInt(attribute(applet.group(), "width")),
                Integer.parseInt(attribute(applet.group(), "height")));
        f.setVisible(true);
    }

    /** The page's tags of that name, e.g. {@code <param ...>}. */
    private static Matcher tags(String name, String page) {
        return Pattern.compile("<" + name + "\\b[^>]*>", Pattern.CASE_INSENSITIVE).matcher(page);
    }

    /** The value of a tag's attribute, quoted or not; null where the tag lacks it. */
    private static String attribute(String tag, String name) {
        Matcher m = Pattern.compile("\\s" + name + "\\s*=\\s*(\"([^\"]*)\"|([^\\s>]*))", Pattern.CASE_INSENSITIVE).matcher(tag);
        return !m.find() ? null : m.group(2) != null ? m.group(2) : m.group(3);
    }
}
