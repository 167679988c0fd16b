// Stand-in for ZXing's UPCEANReader, the base of the library piece app/codes/CodeFormatter; no job reaches it.
package app.codes;

public abstract class BaseCodeFormatter {
}
