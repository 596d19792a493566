import java.awt.Color;

/**
*<pre>
* クラス概要  :
*	: 関数定義
*
*</pre>
*/
abstract class UserFunction {

    /**
    * 入力パラメータ
    */
	private static double[] param;

    /**
    * 使用する関数の個数
    */
	private static int nFunc = 0;

    /**
    * 関数のラベル
    */
	private static final String[] label = new String[6];

    /**
	* 関数の凡例色
	*/
	private static final Color[] graphColor = new Color[6];

    static {
    	// 各ラベル
    	label[1] = "ka変更時";
    	// Only slots 1 to 3 get labels and colors; slots 0, 4 and 5 stay null.
    	label[2] = "ka=1.5の時";
    	label[3] = "ka=kel=1.0の時";

		// 各グラフの色
		graphColor[1] = Color.red;
		graphColor[2] = Color.blue;
		graphColor[3] = Color.green;
	}

    /**
    * 関数dispatcher
    * 個々の関数はソースの後半に記述すること
    */
	 public static double function(int funcNo, double x) throws IllegalArgumentException{
		 // 0 passes this check and, like any number above 5 within nFunc, falls to default and
		 // yields 0.0.
		 if ((funcNo < 0) || (nFunc < funcNo)) {
			throw new IllegalArgumentException();

		}
		double retValue = 0.0;
		switch(funcNo){
		 case 1:
			 retValue = function1(x);
			 break;
		 case 2:
			 retValue = function2(x);
			 break;
		 case 3:
			 retValue = function3(x);
			 break;
		 case 4:
			 retValue = function4(x);
			 break;
		 case 5:
			 retValue = function5(x);
			 break;

		 default :
		 	break;

		}
		return retValue;
	}

    /**
    * y: 薬物血中濃度
    * y = ka･0.8･80 /((ka-1)･2)･(e^(-t) - e^(-ka･t))
    *
    *@param x 経過時間
    * @return double 薬物血中濃度
    */
	public static double function1(double x){

        double retValue = 0.0;

        // Divides by ka-1, so ka=1 gives an infinite factor times zero, which is NaN for every x.
        // With ka=1.5: 1.5*0.8*80/(0.5*2) = 96.
        retValue =
             (( param[1]*0.8*80.0/((param[1]-1.0)*2.0))
             * (Math.pow(Math.E, -1.0*x) - Math.pow(Math.E, -1.0*param[1]*x)));

        return retValue ;
	}

    /**
    * y: 薬物血中濃度（ka=1.5）
    * y = 1.5･0.8･80 /((1.5-1)･2)･(e^(-t) - e^(-1.5･t))
    *
    *@param x 経過時間
    * @return double 薬物血中濃度
    */
	public static double function2(double x){

        double retValue = 0.0;

        retValue =
             ( 1.5*0.8*80.0/((1.5-1.0)*2.0)
             * (Math.pow(Math.E, -1.0*x) - Math.pow(Math.E, -1.5*x)));

        return retValue ;
	}

    /**
    * y: 薬物血中濃度（ka=kel=1.0）
    * y = 32･t･e^(-t)
    *
    *@param x 経過時間
    * @return double 薬物血中濃度
    */
	public static double function3(double x){

        double retValue = 0.0;

        retValue =
             ( 32.0*(x*Math.pow(Math.E, -1.0*x)));

        return retValue ;
	}
	/**
	* y:1次式
	*
	*@param x 経過時間
	* @return double 薬物血中濃度
	*/
	public static double function4(double x){

        double retValue = 0.0;

        // With the array Graph supplies, param[2] is 0.0, so this line is flat at ka.
        retValue = param[2]*x + param[1];

        return retValue;
	}

 	/**
	* y:定数
	*
	*@param x 経過時間
	* @return double 薬物血中濃度
	*/
	public static double function5(double x){

        double retValue = 0.0;

        retValue = param[1];

        return retValue;
	}
    //***************************
    //* getter / setter*
    //***************************

    /**
    * 凡例の色を返すgetter
    *
    * @return Color[] 凡例の色
    */
    public static Color[] getGraphColor() {
        // Returns the shared array itself, so a caller's writes change the colors seen everywhere.
        return graphColor;
    }

    /**
    * 凡例のlabelを返すgetter
    *
    * @param i index
    * @return String 凡例のlabel
    */
    public static String getLabel(int i) {
        // Null outside 1..nFunc, and also for 4 and 5, which have no label.
        if ((i< 1) || (nFunc < i)) return null;
        return label[i];
    }
    /**
    * 使用する関数の数を返すgetter
    *
    * @return nFunc 使用する関数の数
    */
    public static int getNFunc() {
        return nFunc;
    }
    /**
    * 使用する関数の数をセットするsetter
    *
    * @param nFunc 使用する関数の数
    */
    public static void setNFunc(int nFunc) {
        UserFunction.nFunc = nFunc;
    }

    /**
    * 各種設定値をセットするsetter
    *
    * @param param 各種設定値
    */
    public static void setParam(double[] param){
        // Keeps the caller's array, not a copy; functions 1, 4 and 5 throw NullPointerException
        // until this is called.
        UserFunction.param = param;
    }



}
