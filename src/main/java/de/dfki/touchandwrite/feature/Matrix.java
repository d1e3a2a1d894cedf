/*
 * Wraps the commons-math array matrix so that arithmetic, transposition and inversion return this
 * subclass, each time building a new Matrix from the result's data. It also adds column and row
 * means.
 */
package de.dfki.touchandwrite.feature;

import org.apache.commons.math.linear.Array2DRowRealMatrix;
import org.apache.commons.math.linear.InvalidMatrixException;
import org.apache.commons.math.linear.LUDecompositionImpl;
import org.apache.commons.math.linear.RealMatrix;

/**
 * A real matrix over commons-math whose operations give Matrix results again.
 */
public class Matrix extends Array2DRowRealMatrix
{

	private static final long serialVersionUID = 1L;

	public Matrix(int rows, int columns) {
		super(rows, columns);
	}

	public Matrix(double[][] data) {
		super(data);
	}

	/** A column vector. */
	public Matrix(double[] column) {
		super(column);
	}

	private static Matrix of(RealMatrix m)
	{
		return new Matrix(m.getData());
	}

	public Matrix subtract(Matrix m)
	{
		// The cast selects the superclass overload; without it the call would resolve to this same
		// method and recurse.
		return of(super.subtract((RealMatrix) m));
	}

	public Matrix multiply(Matrix m)
	{
		return of(super.multiply((RealMatrix) m));
	}

	@Override
	public Matrix transpose()
	{
		return of(super.transpose());
	}

	@Override
	public Matrix getRowMatrix(int row)
	{
		return of(super.getRowMatrix(row));
	}

	@Override
	public Matrix scalarMultiply(double d)
	{
		return of(super.scalarMultiply(d));
	}

	/**
	 * @throws InvalidMatrixException if the matrix is singular (or not square)
	 */
	public Matrix inverse() throws InvalidMatrixException
	{
		// The LU solver throws when the matrix is singular, so callers must handle that before
		// using the inverse.
		return of(new LUDecompositionImpl(this).getSolver().getInverse());
	}

	public double[] columnMeans()
	{
		double[] means = new double[getColumnDimension()];
		for (int j = 0; j < means.length; j++) {
			for (int i = 0; i < getRowDimension(); i++) {
				means[j] += getEntry(i, j);
			}
			// Each column sum is divided by the row count, e.g. rows [1,2] and [3,4] give column
			// means [2,3]; with zero rows this yields NaN.
			means[j] /= getRowDimension();
		}
		return means;
	}

	public double[] rowMeans()
	{
		double[] means = new double[getRowDimension()];
		for (int i = 0; i < means.length; i++) {
			for (int j = 0; j < getColumnDimension(); j++) {
				means[i] += getEntry(i, j);
			}
			// Rows [1,2] and [3,4] give row means [1.5,3.5]; with zero columns every mean is NaN.
			means[i] /= getColumnDimension();
		}
		return means;
	}
}
