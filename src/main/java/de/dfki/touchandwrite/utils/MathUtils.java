/*
 * Matrix statistics helpers. Rows are observations and columns are variables. Centring by column
 * means feeds covar, and covar's result feeds correl.
 */
package de.dfki.touchandwrite.utils;

import de.dfki.touchandwrite.feature.Matrix;

public class MathUtils {
	/**
	 * Passed as the type to covar, this value is subtracted from the row count: 0 divides by n, 1
	 * by n - 1.
	 */
	public static final int POPULATION = 0;
	public static final int SAMPLE = 1;
	
	/**
	 * Multiplies the matrix by its own transpose, giving a rows-by-rows result.
	 */
	public static Matrix SSCP(Matrix a){
		return a.multiply(a.transpose());
	}
	
	/**
	 * Subtracts each column's mean from every entry of that column; for example, column [1, 3] has
	 * mean 2 and becomes [-1, 1].
	 */
	public static Matrix differenceByColumnMeans(Matrix a){
		int rowCount = a.getRowDimension();
		int columnCount = a.getColumnDimension();
		double[] means = a.columnMeans();
		Matrix X = new Matrix(rowCount,columnCount);
		double[][] B = X.getDataRef();

		double[][] A = a.getData();
		
		for(int i = 0; i < rowCount; i++){
			for(int j = 0; j < columnCount; j++){
				B[i][j] = A[i][j]-means[j];
			}
		}
		
		return new Matrix(B);
	}
	
	/**
	 * Subtracts each row's mean from every entry of that row. The result is written through the
	 * array from X.getDataRef, and X is returned.
	 */
	public static Matrix differenceByRowMeans(Matrix a){
		int rowCount = a.getRowDimension();
		int columnCount = a.getColumnDimension();
		double[] means = a.rowMeans();
		Matrix X = new Matrix(rowCount,columnCount);
		double[][] B = X.getDataRef();

		double[][] A = a.getData();
		
		for(int i = 0; i < rowCount; i++){
			for(int j = 0; j < columnCount; j++){
				B[i][j] = A[i][j]-means[i];
			}
		}
		
		return X;
	}
	
	/**
	 * Centres the columns, then computes dif transposed times dif, a columns-by-columns matrix,
	 * scaled by 1/(rows - type). For example, 3 rows with SAMPLE scale by 1/2.
	 */
	public static Matrix covar(Matrix a, int type){
		int rows = a.getRowDimension();
		Matrix dif = differenceByColumnMeans(a);
		int n = rows-type;
		return (dif.transpose().multiply(dif)).scalarMultiply(1/(double)n);
	}
	
	public static Matrix covar(Matrix a){
		return covar(a,SAMPLE);
	}
	
	public static Matrix correl(Matrix a, int type){
		return correl(covar(a,type));
	}
	
	/**
	 * Expects a square covariance matrix. Each entry is divided by the square root of the product
	 * of the two matching diagonal variances, so the diagonal becomes 1. For example, a covariance
	 * of 2 with variances 4 and 1 gives 2 / sqrt(4) = 1.
	 */
	public static Matrix correl(Matrix a){
		double[][] covar = a.getData();
		int cols = covar[0].length;
		Matrix correl = new Matrix(cols,cols);
		double[][] correlArray = correl.getDataRef();
		for(int col = 0; col < cols; col++){
			for(int row = 0; row < cols; row++){
				correlArray[col][row] = covar[col][row]/Math.sqrt(covar[col][col]*covar[row][row]);
			}
		}
		return correl;
	}
}
