// Stand-in for one part of the barcode drawable library's pipeline (library not identified, not served); o1.a_2 does the drawing with zxing, so this part carries no settings of its own.
package l1;

public class f_2 {
}
