/*
 * Adds nothing to InsetsBuilderExt; both constructors only delegate upward.
 */
package call.notify;

public class InsetsBuilderExtra extends InsetsBuilderExt {
	public InsetsBuilderExtra() {
		super();
	}
	public InsetsBuilderExtra(WindowInsetsHolder insets) {
		super(insets);
	}
}
