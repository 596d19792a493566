/*
 * Samples each function of UserFunction at STEPS + 1 evenly spaced x values from xMin to xMax and
 * paints them as line curves over labelled axes. allCalc builds a new value table and stores it,
 * with its overall minimum and maximum, only when every value is finite, so a failed calculation
 * keeps the previous curves. paint runs allCalc itself while yValue is still null. The setters
 * only store new ranges: x ranges are used at the next allCalc, and y ranges at the next paint,
 * where each end is either fixed or the calculated extreme.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

/**
*<pre>
* クラス概要  :
*	: UserFunctionの関数を描くグラフ
*
*</pre>
*/
class GraphCanvas extends Canvas {

    /**
    * x の分割数
    */
	static final int STEPS = 100;

    /**
    * グラフ領域の余白
    */
	private static final int LEFT = 40, RIGHT = 12, TOP = 12, BOTTOM = 24;

    /**
    * 目盛の数
    */
	private static final int X_TICKS = 7, Y_TICKS = 5;

    /**
    * Y軸の自動設定
    */
	private boolean yMinAuto = false;
	private boolean yMaxAuto = false;

    /**
    * 軸の範囲
    */
	private double yMin = 0.0;
	private double yMax = 0.0;
	private double xMin = 0.0;
	private double xMax = 0.0;

    /**
    * 計算値 [関数番号][点]（null:未計算）
    */
	double[][] yValue;

    /**
    * 計算値の最小・最大
    */
	private double calcMin;
	private double calcMax;

    /**
    * 全関数を xMin から xMax まで計算する
    * 有限でない値があれば前の計算値を残して例外を投げる
    *
    * @throws MyOverFlowException 有限でない値
    */
	public void allCalc() throws MyOverFlowException {
		int nFunc = UserFunction.getNFunc();
		// Row 0 stays all zero because functions are numbered from 1, and STEPS + 1 points cover
		// both ends of the x range.
		double[][] value = new double[nFunc + 1][STEPS + 1];
		double min = Double.POSITIVE_INFINITY;
		double max = Double.NEGATIVE_INFINITY;
		for (int i = 1; i <= nFunc; i++) {
			for (int j = 0; j <= STEPS; j++) {
				// For xMin 0, xMax 7 and j 50, this gives x = 7 * 50 / 100 = 3.5.
				value[i][j] = UserFunction.function(i, xMin + (xMax - xMin) * j / STEPS);
				if (Double.isNaN(value[i][j]) || Double.isInfinite(value[i][j])) {
					// Throwing here leaves yValue, calcMin and calcMax exactly as the last
					// successful call left them.
					throw new MyOverFlowException();
				}
				min = Math.min(min, value[i][j]);
				max = Math.max(max, value[i][j]);
			}
		}
		yValue = value;
		calcMin = min;
		calcMax = max;
	}

    /**
    * Y軸の下端（自動設定なら計算値の最小）
    */
	double getYMin() {
		// calcMin is 0.0 until an allCalc call succeeds.
		return yMinAuto ? calcMin : yMin;
	}

    /**
    * Y軸の上端（自動設定なら計算値の最大）
    */
	double getYMax() {
		return yMaxAuto ? calcMax : yMax;
	}

	public void paint(Graphics g) {
		// 未計算なら描画時に計算（オーバーフローなら空のまま）
		if (yValue == null) {
			try {
				allCalc();
			} catch (MyOverFlowException e) {
				// Nothing is drawn at all, not even the axes.
				return;
			}
		}
		int w = getSize().width - LEFT - RIGHT;
		int h = getSize().height - TOP - BOTTOM;
		double bottom = getYMin();
		double top = getYMax();

		// 軸と目盛（横軸:時間、縦軸:血中濃度）
		g.setColor(Color.black);
		g.drawLine(LEFT, TOP, LEFT, TOP + h);
		g.drawLine(LEFT, TOP + h, LEFT + w, TOP + h);
		for (int k = 0; k <= X_TICKS; k++) {
			int px = LEFT + w * k / X_TICKS;
			g.drawLine(px, TOP + h, px, TOP + h + 4);
			g.drawString(format(xMin + (xMax - xMin) * k / X_TICKS), px - 8, TOP + h + 18);
		}
		for (int k = 0; k <= Y_TICKS; k++) {
			// k = 0 is the bottom edge TOP + h, and higher ticks move up the screen.
			int py = TOP + h - h * k / Y_TICKS;
			g.drawLine(LEFT - 4, py, LEFT, py);
			g.drawString(format(bottom + (top - bottom) * k / Y_TICKS), 2, py + 4);
		}

		// 各関数を線分でつなぐ
		g.clipRect(LEFT, TOP, w + 1, h + 1);
		for (int i = 1; i < yValue.length; i++) {
			g.setColor(UserFunction.getGraphColor()[i]);
			for (int j = 1; j <= STEPS; j++) {
				// Maps top to pixel TOP and bottom to TOP + h; with h 100, top 20, bottom 0 and y
				// 5, the point lands at TOP + 75.
				g.drawLine(LEFT + w * (j - 1) / STEPS, TOP + (int) (h * (top - yValue[i][j - 1]) / (top - bottom)),
						LEFT + w * j / STEPS, TOP + (int) (h * (top - yValue[i][j]) / (top - bottom)));
			}
		}
	}

    /**
    * 目盛の数値（小数1桁）
    */
	private static String format(double v) {
		// Rounds to one decimal place, e.g. 3.14159 becomes 31.4159, rounds to 31, and prints as
		// 3.1.
		return String.valueOf(Math.round(v * 10.0) / 10.0);
	}

    //***************************
    //* getter / setter*
    //***************************

	public void setYAuto(boolean yMinAuto, boolean yMaxAuto) {
		this.yMinAuto = yMinAuto;
		this.yMaxAuto = yMaxAuto;
	}

	/**
	 * Used only at the ends whose auto flag is false.
	 */
	public void setYMinMaxValue(double yMin, double yMax) {
		this.yMin = yMin;
		this.yMax = yMax;
	}

	/**
	 * Takes effect only at the next allCalc.
	 */
	public void setXMin(double xMin) {
		this.xMin = xMin;
	}

	public void setXMax(double xMax) {
		this.xMax = xMax;
	}
}
