/*
 * Abstract base giving subclasses one public, mutable Matrix field, null until assigned.
 */
package app.core;

import android.graphics.Matrix;

public abstract class MatrixHolder {
	public Matrix matrix;
}
