/*
 * Builds a drug blood-concentration graph that runs as an applet or, through main, in its own
 * window. init places a canvas, legend, input field and update button at fixed pixel bounds. It
 * reads the Y-axis auto flags and the function count from parameters, then loads the field's ka
 * value into the array that UserFunction computes from. Pressing the button re-reads the field,
 * asks the canvas to recompute and repaints it, and shows a dialog if the result overflows.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class Graph extends Applet {

    // true:開発用
	private static final boolean DEV = false;

    /**
     * 設定値.
     */
    private double[] param = new double[31];


    // レイアウトマネージャなし
    public void init() {
      setLayout(null);
      setBackground(Color.white);
      setSize(551,616);

      label1.setText("ka(\u5438\u53CE\u901F\u5EA6\u5B9A\u6570\uFF09");
      add(label1);
      label1.setBounds(84,516,110,20);
      param1.setText("1.5");
      add(param1);
      param1.setBounds(192,516,80,20);
      submit.setLabel("\u66F4\u65B0");
      add(submit);
      submit.setBackground(Color.lightGray);
      submit.setBounds(84,480,80,20);
      add(legend1);
      legend1.setBounds(336,468,144,120);
      add(graphCanvas1);
      graphCanvas1.setBounds(60,24,432,408);
      label2.setText("\u30b0\u30e9\u30d5\u306e\u7e26\u8ef8\u306f\u8840\u4e2d\u6fc3\u5ea6\uFF08\u03BCg/mL\uFF09\u3001\u6a2a\u8ef8\u306f\u6642\u9593(hr)");
      add(label2);
      label2.setBounds(84,444,300,24);
      label3.setText("\u6ce8\u610f!!  ka\u306f\uFF11\u4ee5\u5916\u306e\u6570\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044");
      add(label3);
      label3.setBounds(72,552,240,24);

	    SymAction lSymAction = new SymAction();
	    submit.addActionListener(lSymAction);

        // YMINI_AUTO=1	自動設定
		boolean yMinAuto = false;
		boolean yMaxAuto = false;

       	// YMINI_AUTO, YMAX_AUTO and GRAPHNUM must each be present and an integer. Otherwise
       	// Integer.valueOf throws NumberFormatException, which nothing in init catches.
       	if (Integer.valueOf(getParameter("YMINI_AUTO")).intValue() == 1) {
           	yMinAuto = true;
       	}

		if (Integer.valueOf(getParameter("YMAX_AUTO")).intValue() == 1) {
			yMaxAuto = true;
		}

        // Y軸の自動設定
       	graphCanvas1.setYAuto(yMinAuto, yMaxAuto);

       	// This fixed 0 to 20 range is what the applet uses; main replaces it after init returns.
       	double yMin = 0.0;
       	double yMax = 20.0;

		graphCanvas1.setYMinMaxValue(yMin,yMax);

		// GRAPHNUM sets the highest function number UserFunction accepts: its function method
		// rejects any number above it, and getLabel returns null for one.
		int nFunc = Integer.valueOf(getParameter("GRAPHNUM")).intValue();

		// グラフ関数
		UserFunction.setNFunc(nFunc);

		// Runs last so that param[1] already holds the field's initial 1.5 before the canvas first
		// calculates.
		setCurrentValue();
    }

    public Graph() {
    }

    public static void main(String args[])
      {
        Frame f = new Frame("Graph");
        Graph graph = new Graph();
        // アプレットのパラメータは -D オプション（System.getProperty）から読む
        graph.setStub(new java.applet.AppletStub() {
            public boolean isActive() { return true; }
            public java.net.URL getDocumentBase() { return null; }
            public java.net.URL getCodeBase() { return null; }
            public String getParameter(String name) { return System.getProperty(name); }
            public java.applet.AppletContext getAppletContext() { return null; }
            public void appletResize(int width, int height) { }
        });
        graph.init();

       	// Unless flags say otherwise, main turns both auto flags on and passes 0 for both limits.
       	boolean yMinAuto = true;// 0:自動設定無し
		boolean yMaxAuto = true;// 0:自動設定無し
       	double yMin = 0.0;
       	double yMax = 0.0;

        //argument
       	//-yMaxAuto
		//-yMinAuto

       	for (int i=0; i<args.length; i++) {
           	//-yMinAuto
           	if (args[i].compareTo("-yMinAuto") == 0) {
				// Each flag consumes the next argument. With "-yMinAuto 0 -yMax 30", i moves 0→1
				// and yMinAuto becomes false; the loop then moves i to 2, where "-yMax" reads 30.
				// The i < args.length guards stop a trailing flag from reading past the end.
				i++;
				if (i < args.length) {
					if (Integer.valueOf(args[i]).intValue()==0){
						yMinAuto = false;
					}
				}
			}
           	//-yMaxAuto
           	if (i < args.length && args[i].compareTo("-yMaxAuto") == 0) {
				i++;
				if (i < args.length) {
					if (Integer.valueOf(args[i]).intValue()==0){
						yMaxAuto = false;
					}
			   }
			}

           	//-yMin
           	if (i < args.length && args[i].compareTo("-yMin") == 0) {
				i++;
				if (i < args.length) {
					yMin = Double.valueOf(args[i]).doubleValue();
				}
			}

           	//-yMax
           	if (i < args.length && args[i].compareTo("-yMax") == 0) {
				i++;
				if (i < args.length) {
					yMax = Double.valueOf(args[i]).doubleValue();
			   }
			}
		}

        // Y軸の自動設定
       	graph.graphCanvas1.setYAuto(yMinAuto, yMaxAuto);
       	// Overrides the auto flags and range that init set from parameters.
       	graph.graphCanvas1.setYMinMaxValue(yMin,yMax);

        graph.start();

        f.add("Center", graph);
        f.setSize(551,616);
        f.show();
      }

    public void setCurrentValue( )  {
		try {
			graphCanvas1.setXMax(7.0);
			graphCanvas1.setXMin(0.0);
			// Only param[1] comes from the UI. UserFunction keeps this same array, so function1
			// sees each new ka. If the text is not a number, param[1] keeps its old value and the
			// error dialog is shown instead.
			param[1] = Double.valueOf(this.param1.getText()).doubleValue();
                UserFunction.setParam(param);
            } catch (NumberFormatException e) {
                Frame f = MyUtil.getFrame(this);

                String msg = "正しい値を入力してください";
                MyDialog myDialog = new MyDialog(f, "入力値エラー", msg);

                myDialog.setSize(220,35);
                myDialog.setVisible(true);
		}
	}

    Label label1 = new Label();
    TextField param1 = new TextField();
    Button submit = new Button();
    Legend legend1 = new Legend();
    GraphCanvas graphCanvas1 = new GraphCanvas();
    Label label2 = new Label();
    Label label3 = new Label();


    /**
	 * <pre>
	 * 概要:
	 * submitのイベント処理
	 * </pre>
	 *
	 * @param event
	 */
    void submit_ActionPerformed(ActionEvent event) {

		// 業務処理
		setCurrentValue();
		// allCalc may throw MyOverFlowException; repaint below still runs either way.
		try {
			graphCanvas1.allCalc();
		} catch(MyOverFlowException oe) {
                Frame f = MyUtil.getFrame(this);

                String msg = "もう少し小さな値でお願いします．";
                MyDialog myDialog = new MyDialog(f, "すみません", msg);

                myDialog.setSize(250,35);
                myDialog.setVisible(true);
		}
		graphCanvas1.repaint();

    }


    class SymAction implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent event)
			{
				Object object = event.getSource();

				// Only the update button is wired to this listener, but the source is still
				// checked before acting.
				if (object == Graph.this.submit)
					submit_ActionPerformed(event);
			}
		}

}
