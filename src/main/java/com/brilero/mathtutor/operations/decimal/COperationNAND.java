/*
 * Gate that is false only when both operands are true.
 */
package com.brilero.mathtutor.operations.decimal;

public class COperationNAND implements IOperationsBool
{
	public COperationNAND()
	{
		super();
	}

	@Override
	public boolean Calculate (boolean op1, boolean op2)
	{
		return !(op1 & op2);
	}

}
