/*
 * Loads the boxbrpro native library on first use, so the three native init methods can bind.
 */
package app.loader;

 public class pro {
  static {
    System.loadLibrary("boxbrpro");
  }

  public static native void classes2Init0(int type);

  public static native void classes3Init0(int type);

  public static native void classesInit0(int type);

}
