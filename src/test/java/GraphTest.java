/*
 * Runs Graph as an applet through a stub whose getParameter answers from a map, then calls init,
 * adds it to a frame and paints once into an offscreen image. Later steps press the update button
 * by dispatching an ActionEvent, then check the stored curves, the error dialogs and the y range.
 * tearDown disposes every frame, including one opened by main.
 */
import static org.junit.Assert.*;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Test;

/**
 * Graph をページのパラメータで起動し、更新ボタンを押すテスト（Xvfb 上で実行）.
 */
public class GraphTest {

    private final Frame frame = new Frame();

    @After
    public void tearDown() {
        frame.dispose();
        for (Frame f : Frame.getFrames()) f.dispose();
    }

    /** ページのパラメータで init() し、Frame に置いて一度描く */
    private Graph start(String yMinAuto, String yMaxAuto, String graphNum) {
        Map<String, String> params = new HashMap<>();
        params.put("YMINI_AUTO", yMinAuto);
        params.put("YMAX_AUTO", yMaxAuto);
        params.put("GRAPHNUM", graphNum);
        Graph graph = new Graph();
        graph.setStub(new AppletStub() {
            public boolean isActive() { return true; }
            public URL getDocumentBase() { return null; }
            public URL getCodeBase() { return null; }
            public String getParameter(String name) { return params.get(name); }
            public AppletContext getAppletContext() { return null; }
            public void appletResize(int width, int height) { }
        });
        graph.init();
        frame.add("Center", graph);
        // yValue is still null here, so this paint runs allCalc and fills the curves the tests
        // read.
        graph.graphCanvas1.paint(new BufferedImage(432, 408, BufferedImage.TYPE_INT_RGB).getGraphics());
        return graph;
    }

    /** ka を入力して更新を押す */
    private static void submit(Graph graph, String ka) {
        graph.param1.setText(ka);
        // The event goes straight to the button, running its action handling before this method
        // returns.
        graph.submit.dispatchEvent(new ActionEvent(graph.submit, ActionEvent.ACTION_PERFORMED, ""));
    }

    private void assertDialog(String title, String msg) {
        // Passes only for a visible MyDialog owned by the test frame with this title and with this
        // text in its first component.
        for (Window w : frame.getOwnedWindows()) {
            if (w instanceof MyDialog && title.equals(((MyDialog) w).getTitle()) && w.isVisible()
                    && msg.equals(((Label) w.getComponent(0)).getText())) return;
        }
        fail("no dialog " + title);
    }

    @Test
    public void initDrawsThreeCurvesOnFixedAxis() {
        GraphCanvas canvas = start("0", "0", "3").graphCanvas1;
        // Three functions from GRAPHNUM 3 plus the unused row 0.
        assertEquals(4, canvas.yValue.length);
        // Point 50 of 100 is the middle of the x range, x = 3.5.
        assertEquals(UserFunction.function2(3.5), canvas.yValue[2][50], 1e-9);
        assertEquals(0.0, canvas.getYMin(), 0.0);
        assertEquals(20.0, canvas.getYMax(), 0.0);
    }

    @Test
    public void submitRecalculatesCurveOneForNewKa() {
        Graph graph = start("0", "0", "3");
        submit(graph, "2");
        for (int j = 0; j <= GraphCanvas.STEPS; j++) {
            // Curve 1 is checked at x = 7j / 100, an x range from 0 to 7.
            assertEquals(UserFunction.function1(7.0 * j / GraphCanvas.STEPS), graph.graphCanvas1.yValue[1][j], 1e-9);
        }
        // Point 10 is x = 0.7.
        assertEquals(16.0, graph.graphCanvas1.yValue[1][10], 0.1);
    }

    @Test
    public void nonNumberShowsInputErrorAndKeepsKa() {
        Graph graph = start("0", "0", "3");
        double[] before = graph.graphCanvas1.yValue[1].clone();
        submit(graph, "abc");
        assertDialog("入力値エラー", "正しい値を入力してください");
        // A zero tolerance requires the curve to be unchanged.
        assertArrayEquals(before, graph.graphCanvas1.yValue[1], 0.0);
    }

    @Test
    public void overflowShowsDialogAndKeepsCurves() {
        Graph graph = start("0", "0", "3");
        double[][] before = graph.graphCanvas1.yValue;
        submit(graph, "-1000");
        assertDialog("すみません", "もう少し小さな値でお願いします．");
        // The same array object shows that allCalc threw before it stored a new table.
        assertSame(before, graph.graphCanvas1.yValue);
    }

    @Test
    public void autoRangeSpansCalculatedValues() {
        GraphCanvas canvas = start("1", "1", "3").graphCanvas1;
        // The auto flags take precedence, so these fixed values must not change the results.
        canvas.setYMinMaxValue(-5.0, 50.0);
        // Row 0 is skipped because its zeros would distort the minimum.
        double[] all = Arrays.stream(canvas.yValue).skip(1).flatMapToDouble(Arrays::stream).toArray();
        assertEquals(Arrays.stream(all).min().getAsDouble(), canvas.getYMin(), 0.0);
        assertEquals(Arrays.stream(all).max().getAsDouble(), canvas.getYMax(), 0.0);
        assertEquals(14.2, canvas.getYMax(), 0.1);
    }

    @Test(expected = NumberFormatException.class)
    public void missingGraphNumStopsInit() {
        // A null GRAPHNUM from the map must make init throw.
        start("0", "0", null);
    }

    @Test
    public void mainReadsSystemPropertiesAndFlags() {
        System.setProperty("YMINI_AUTO", "1");
        System.setProperty("YMAX_AUTO", "1");
        System.setProperty("GRAPHNUM", "3");
        // The 0 flags must override the properties set to 1, leaving the fixed range 2 to 9.
        Graph.main(new String[] {"-yMinAuto", "0", "-yMaxAuto", "0", "-yMin", "2", "-yMax", "9"});
        Frame main = Arrays.stream(Frame.getFrames()).filter(f -> "Graph".equals(f.getTitle())).findFirst().get();
        GraphCanvas canvas = ((Graph) main.getComponent(0)).graphCanvas1;
        assertEquals(2.0, canvas.getYMin(), 0.0);
        assertEquals(9.0, canvas.getYMax(), 0.0);
    }

    @Test(expected = IllegalArgumentException.class)
    public void functionRejectsNumberAboveNFunc() {
        UserFunction.setNFunc(3);
        // Function number 4 is above the three set just before.
        UserFunction.function(4, 1.0);
    }
}
