// Stands in for SmartRefreshLayout 1.x's waterdrop Circle (served by no registry); callers only create it.
package com.scwang.smartrefresh.header.waterdrop;

public class Circle {
}
