/*
 * Adds to OrderListItem2 one accessor returning a MeasureUnit delegate.
 */
package com.instabug.library;

public interface DelegateProvider extends OrderListItem2 {

    /**
     * 获取代理
     * @return 代理
     */
    MeasureUnit getDelegate();

}
