/*
 * On load, installs two creators in the shared fragment factory, so requests for the base barcode
 * input and scan fragments produce the custom subclasses. Each creator ignores the requested
 * class, builds its subclass and passes the given arguments through unchanged.
 */
package com.dorritor.ja.catalogue.modules.uniqlo_scan.barcode;

import android.os.Bundle;

import com.dorritor.global.fragments.FragmentFactory;
import com.dorritor.global.modules.ModuleManager;
import com.dorritor.global.modules.SimpleModule;
import com.dorritor.global.modules.uniqlo_scan.barcode.BarcodeInputFragment;
import com.dorritor.global.modules.uniqlo_scan.barcode.BarcodeScanFragment;

public class CustomBarcodeModule extends SimpleModule{
	private FragmentFactory.FragmentFactoryListener<BarcodeInputFragment> barcodeInputFragmentCreator = new FragmentFactory.FragmentFactoryListener<BarcodeInputFragment>() {

		@Override
		public CustomBarcodeInputFragment createFragment(
				Class<BarcodeInputFragment> fragmentClass, Bundle args) {

			// Always returns the custom subclass, whatever class is passed in. It still satisfies
			// the listener's base type.
			CustomBarcodeInputFragment f = new CustomBarcodeInputFragment();
			f.setArguments(args);
			return f;
		}
	};

	private FragmentFactory.FragmentFactoryListener<BarcodeScanFragment> barcodeScanFragmentCreator = new FragmentFactory.FragmentFactoryListener<BarcodeScanFragment>() {

		@Override
		public BarcodeScanFragment createFragment(
				Class<BarcodeScanFragment> fragmentClass, Bundle args) {

			CustomBarcodeScanFragment f = new CustomBarcodeScanFragment();
			// Arguments go through unchanged, so options such as the QR_CODE flag read by the scan
			// fragment survive.
			f.setArguments(args);
			return f;
		}
	};
	@Override
	public void onLoadModule(ModuleManager moduleManager) {
        FragmentFactory factory = FragmentFactory.getInstance();
        // Each creator is registered under its base class, so the factory consults it for
        // BarcodeInputFragment and BarcodeScanFragment respectively.
        factory.setFragmentFactoryListener(BarcodeInputFragment.class, barcodeInputFragmentCreator);
		factory.setFragmentFactoryListener(BarcodeScanFragment.class, barcodeScanFragmentCreator);
	}

}
