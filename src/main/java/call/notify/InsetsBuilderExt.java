/*
 * Adds no behavior; both constructors delegate straight to InsetsBuilderImpl.
 */
package call.notify;

public class InsetsBuilderExt extends InsetsBuilderImpl {
	public InsetsBuilderExt() {
		super();
	}
	public InsetsBuilderExt(WindowInsetsHolder insets) {
		super(insets);
	}
}
