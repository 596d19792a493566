import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
*<pre>
* クラス概要  :
*	: メッセージを表示するダイアログ
*
*</pre>
*/
class MyDialog extends Dialog {

    /**
    * @param owner 親Frame
    * @param title タイトル
    * @param msg メッセージ
    */
    public MyDialog(Frame owner, String title, String msg) {
        super(owner, title, false);
        add("Center", new Label(msg));
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                dispose();
            }
        });
    }
}
