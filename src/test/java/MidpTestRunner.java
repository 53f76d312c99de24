/*
 * The default Robolectric instrumentation settings are rebuilt field by field. The only change is
 * shouldAcquire, which now takes any class under javax.microedition. into the sandbox's loader.
 * Every other name gets the default answer.
 */
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

// Robolectric leaves every javax.* class to the system class loader, where Android's classes are
// the plain jar's; the app's javax.microedition classes (the activity, the J2ME stand-ins) must be
// loaded in the sandbox beside Robolectric's Android, as the app's other classes are.
public class MidpTestRunner extends RobolectricTestRunner {
	public MidpTestRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		InstrumentationConfiguration.Builder b = new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
		// The Builder starts from the default config, so the lists passed on are unchanged and
		// only the overridden method differs.
		return new InstrumentationConfiguration(b.classNameTranslations, b.interceptedMethods, b.instrumentedPackages,
				b.instrumentedClasses, b.classesToNotAcquire, b.packagesToNotAcquire, b.classesToNotInstrument,
				b.packagesToNotInstrument, b.classesToNotInstrumentRegex) {
			@Override
			public boolean shouldAcquire(String name) {
				return name.startsWith("javax.microedition.") || super.shouldAcquire(name);
			}
		};
	}
}
