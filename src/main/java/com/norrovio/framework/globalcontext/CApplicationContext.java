package com.norrovio.framework.globalcontext;

import android.app.Application;
import android.content.Context;

import com.brilero.mathtutor.tilematrix.CMatrix;

// This class is used to store some variables
public class CApplicationContext extends Application
{
    /**
     * Set only in onCreate, so it stays null until the Application object has been created.
     */
    private static CApplicationContext instance;
    
    public static CApplicationContext getInstance()
    {
        return instance;
    }
    
    public static Context getContext()
    {
        // Throws NullPointerException if called before onCreate has assigned instance.
        return instance.getApplicationContext();
    }
    
    @Override
    public void onCreate()
    {
        // Assigned before super.onCreate so code run during the superclass call can already reach
        // the instance.
        instance = this;
        super.onCreate();
    }

    
    // game status
    private boolean m_bState = false;
    
    public boolean getState()
    {
        return m_bState;
    }

    public void setState(boolean bState)
    {
        m_bState = bState;
    }

   
    // statistics variables
    private int m_iPlusH = 0;
    /**
     * One pair of counters per operation. They are held in memory only and are lost with the
     * process.
     */
    private int m_iPlusM = 0;
    private int m_iMinusH = 0;
    private int m_iMinusM = 0;
    private int m_iMulH = 0;
    private int m_iMulM = 0;
    private int m_iDivH = 0;
    private int m_iDivM = 0;
    
    
    // the operation to be calculated
    private int rndOperation = -1;
    
    
    // if all 4 operations are active
    private boolean allOperations = false;
    
    
    // the result
    private int m_iResult = 0;
    
    
    // x position for operation image (under score) 
    private int operX = 0;
    
    
    // getter/setter for operation
    public int getOperation()
    {
        return rndOperation;
    }
    
    public void setOperation(int _rndOper)
    {
        rndOperation = _rndOper;
    }
    
    
    // getter/setter for allOperations
    public boolean getOperationsStatus()
    {
        return allOperations;
    }
    
    public void setOperationsStatus(boolean _allOperations)
    {
        allOperations = _allOperations;
    }
    
    
    // getter/setter for result
    public int getResult()
    {
        return m_iResult;
    }
    
    public void setResult(int _iResult)
    {
        m_iResult = _iResult;
    }
    
    
    // getter/setter for operation under score position 
    public int getOperX()
    {
        return operX;
    }
    
    public void setOperX(int _x)
    {
        operX = _x;
    }

    
    // getter for statistics
    public int [] getStatistics()
    {
        // Only indices 0 to 7 are filled, in the order plus, minus, mul, div with H before M.
        // Indices 8 to 11 stay 0.
        int [] iStatistics = new int[12];
        iStatistics[0] = m_iPlusH;
        iStatistics[1] = m_iPlusM;        
        iStatistics[2] = m_iMinusH;
        iStatistics[3] = m_iMinusM;
        iStatistics[4] = m_iMulH;
        iStatistics[5] = m_iMulM;
        iStatistics[6] = m_iDivH;
        iStatistics[7] = m_iDivM;
        return iStatistics;
    }
    
    
    // setter for statistics
    public void setStatistics(int _iPlusH, int _iPlusM, int _iMinusH, int _iMinusM, int _iMulH, int _iMulM, int _iDivH, int _iDivM)
    {
        // Parameter order matches the indices of getStatistics, so the array can be passed
        // straight back in.
        m_iPlusH = _iPlusH;
        m_iPlusM = _iPlusM;
        m_iMinusH = _iMinusH;
        m_iMinusM = _iMinusM;
        m_iMulH = _iMulH;
        m_iMulM = _iMulM;
        m_iDivH = _iDivH;
        m_iDivM = _iDivM;
    }
    
    
    // the game matrix, to check if we need to reset it after resume the game
    private CMatrix gameMatrix;
    
    
    // getter/setter for game matrix
    public CMatrix getGameMatrix()
    {
        return gameMatrix;
    }
    
    
    public void setGameMatrix(CMatrix _matrix)
    {
        // Keeps the reference passed in, with no copy, for as long as the process lives.
        gameMatrix = _matrix;
    }
    
}
