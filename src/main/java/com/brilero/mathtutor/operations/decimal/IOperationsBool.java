/*
 * Two-input boolean gate; each implementation computes one logic operation.
 */
package com.brilero.mathtutor.operations.decimal;

public interface IOperationsBool
{
	boolean Calculate (boolean op1, boolean op2);
}
