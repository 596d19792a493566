import java.awt.Component;
import java.awt.Frame;

/**
*<pre>
* クラス概要  :
*	: ユーティリティ
*
*</pre>
*/
class MyUtil {

    /**
    * コンポーネントを含むFrameを返す
    *
    * @param c コンポーネント
    * @return Frame 含むFrame（無ければnull）
    */
    public static Frame getFrame(Component c) {
        while (c != null) {
            if (c instanceof Frame) return (Frame) c;
            c = c.getParent();
        }
        return null;
    }
}
