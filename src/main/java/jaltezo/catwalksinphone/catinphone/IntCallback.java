/*
 * Callback that hands a single int to whoever implements onValue.
 */
package jaltezo.catwalksinphone.catinphone;

public interface IntCallback{
    void onValue(int value);
}
