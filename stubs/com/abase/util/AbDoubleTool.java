// Stand-in for the com.abase library's AbDoubleTool (not served by any registry here).
package com.abase.util;

import java.math.BigDecimal;

public class AbDoubleTool {
    public static double mul(Number v1, Number v2) {
        return new BigDecimal(v1.toString()).multiply(new BigDecimal(v2.toString())).doubleValue();
    }
}
