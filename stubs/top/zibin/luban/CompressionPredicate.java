// Stand-in for the Luban library's CompressionPredicate (not served by any registry here).
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
