/*
 * Single-method contract that maps one URI string to a filtered URI string.
 */
package com.rallaria.router;

public interface Filter {

    /**
     * 过滤uriString，并返回过滤结果
     */
    String doFilter(String uriString);
}
