/**
*<pre>
* クラス概要  :
*	: 計算値が有限でない（オーバーフロー）時の例外
*
*</pre>
*/
class MyOverFlowException extends Exception {
}
