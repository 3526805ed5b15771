/*
 * A class with no fields or methods beyond its two constructors, so its instances carry no state.
 */
package ipcamera.util;

public final class UtilityHolder {
    // 参数不使用，委托给私有构造函数
    public UtilityHolder(int i) {
        this();
    }

    private UtilityHolder() {}
}
