/*
 * Draws one coloured sample line and label per labelled function, in rows 20 pixels apart starting
 * at y 20.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

/**
*<pre>
* クラス概要  :
*	: 凡例
*
*</pre>
*/
class Legend extends Canvas {

    /**
    * ラベルのある関数ごとに色つきの線とラベルを描く
    */
    public void paint(Graphics g) {
        int y = 20;
        for (int i = 1; i <= UserFunction.getNFunc(); i++) {
            String label = UserFunction.getLabel(i);
            // Unlabelled functions take no row, so later rows move up.
            if (label == null) continue;
            g.setColor(UserFunction.getGraphColor()[i]);
            g.drawLine(8, y - 4, 32, y - 4);
            g.setColor(Color.black);
            g.drawString(label, 40, y);
            y += 20;
        }
    }
}
