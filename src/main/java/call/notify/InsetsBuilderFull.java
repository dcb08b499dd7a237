/*
 * Adds nothing to InsetsBuilderExtra; both constructors only delegate upward.
 */
package call.notify;

public class InsetsBuilderFull extends InsetsBuilderExtra {
	public InsetsBuilderFull() {
		super();
	}
	public InsetsBuilderFull(WindowInsetsHolder insets) {
		super(insets);
	}
}
