/*
 * Immutable value holding the parts of a session setup: output configurations, executor,
 * callbacks, template id, parameters, extension mode and an optional postview output. Equality and
 * hashing cover all eight fields. Hashing and toString also include a fixed session type of 2 that
 * no field stores.
 */
package app.camera;

import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ExtensionSessionConfig {
	public final ArrayList outputConfigurations;
	public final t0.f_2 executor;
	public final d0.z1_2 stateCallback;
	public final int sessionTemplateId;
	public final Map sessionParameters;
	public final Integer extensionMode;
	public final d0.h3_2 extensionStateCallback;
	public final d0.u_2 postviewOutputConfiguration;

	public ExtensionSessionConfig(ArrayList outputConfigurations, t0.f_2 executor, d0.b3_2 stateCallback, int sessionTemplateId, Map sessionParameters, Integer extensionMode, d0.h3_2 extensionStateCallback, d0.u_2 postviewOutputConfiguration) {
		// Only stateCallback and sessionParameters are checked for null here. The other arguments
		// are stored without checks.
		stateCallback.getClass();
		sessionParameters.getClass();
		this.outputConfigurations = outputConfigurations;
		this.executor = executor;
		// The parameter is declared as d0.b3_2 but stored in a d0.z1_2 field, so d0.b3_2 must be
		// assignable to d0.z1_2.
		this.stateCallback = stateCallback;
		this.sessionTemplateId = sessionTemplateId;
		this.sessionParameters = sessionParameters;
		this.extensionMode = extensionMode;
		this.extensionStateCallback = extensionStateCallback;
		this.postviewOutputConfiguration = postviewOutputConfiguration;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ExtensionSessionConfig)) {
			return false;
		}
		ExtensionSessionConfig extensionSessionConfig = (ExtensionSessionConfig) obj;
		// Fields are compared in declaration order, and the first mismatch returns false. Output
		// configurations, executor, extension mode and extension callback use their own equals.
		// The other fields go through Intrinsics.areEqual, which also treats two nulls as equal.
		if (!this.outputConfigurations.equals(extensionSessionConfig.outputConfigurations) || !this.executor.equals(extensionSessionConfig.executor) || !Intrinsics.areEqual(this.stateCallback, extensionSessionConfig.stateCallback) || this.sessionTemplateId != extensionSessionConfig.sessionTemplateId || !Intrinsics.areEqual(this.sessionParameters, extensionSessionConfig.sessionParameters) || !this.extensionMode.equals(extensionSessionConfig.extensionMode) || !this.extensionStateCallback.equals(extensionSessionConfig.extensionStateCallback) || !Intrinsics.areEqual(this.postviewOutputConfiguration, extensionSessionConfig.postviewOutputConfiguration)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// The fold starts from Integer.hashCode(2), which is 2: the same constant session type
		// that toString prints. Each field is then folded in with a multiplier of 31.
		int hashCode = (((((Integer.hashCode(2) * 31 + this.outputConfigurations.hashCode()) * 31) + this.executor.hashCode()) * 31) + this.stateCallback.hashCode()) * 31;
		int withTemplate = io.flutter.view.f_2.f(this.sessionTemplateId, hashCode, 31);
		int hashCode2 = (((((withTemplate + this.sessionParameters.hashCode()) * 31) + this.extensionMode.hashCode()) * 31) + this.extensionStateCallback.hashCode()) * 31;
		d0.u_2 postview = this.postviewOutputConfiguration;
		// A null postview configuration adds 0 to the hash.
		return hashCode2 + (postview == null ? 0 : postview.hashCode());
	}

	@Override
	public final String toString() {
		// The label reads ExtensionSessionConfigData and shows sessionType=2, although the class
		// has no sessionType field.
		return "ExtensionSessionConfigData(sessionType=2, outputConfigurations=" + this.outputConfigurations + ", executor=" + this.executor + ", stateCallback=" + this.stateCallback + ", sessionTemplateId=" + this.sessionTemplateId + ", sessionParameters=" + this.sessionParameters + ", extensionMode=" + this.extensionMode + ", extensionStateCallback=" + this.extensionStateCallback + ", postviewOutputConfiguration=" + this.postviewOutputConfiguration + ")";
	}
}
