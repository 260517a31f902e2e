package com.zalmenia.footballlivescores;

import android.content.res.Resources;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Host fix for Robolectric: a Resources built without a class loader (as the support library's
 * TintResources is) takes the system class loader, which on a device holds the framework. Here the
 * framework lives in Robolectric's sandbox, so such Resources get the sandbox's loader instead, and
 * framework drawables named by class (a ProgressBar's spinner) inflate as on a device.
 */
@Implements(Resources.class)
public class FrameworkClassLoaderShadow extends ShadowResources {

	@RealObject
	private Resources resources;

	@Implementation
	protected void __constructor__(ClassLoader classLoader) {
		Shadow.invokeConstructor(Resources.class, resources, ClassParameter.from(ClassLoader.class,
				classLoader != null ? classLoader : Resources.class.getClassLoader()));
	}
}
