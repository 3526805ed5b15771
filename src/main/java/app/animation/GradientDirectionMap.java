/*
 * Holds a lookup table that maps each CircularProgressBar.GradientDirection to a small int for
 * switch statements; it is filled once when the class initializes.
 */
package app.animation;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public abstract class GradientDirectionMap
{
	/**
	 * Indexed by enum ordinal and sized to the constant count; any constant not assigned below
	 * keeps the array default of 0.
	 */
	public static final int[] $SwitchMap$com$mikhaellopez$circularprogressbar$CircularProgressBar$GradientDirection = new int[CircularProgressBar.GradientDirection.values().length];

	static
	{
		$SwitchMap$com$mikhaellopez$circularprogressbar$CircularProgressBar$GradientDirection[CircularProgressBar.GradientDirection.LEFT_TO_RIGHT.ordinal()] = 1;
		$SwitchMap$com$mikhaellopez$circularprogressbar$CircularProgressBar$GradientDirection[CircularProgressBar.GradientDirection.RIGHT_TO_LEFT.ordinal()] = 2;
		$SwitchMap$com$mikhaellopez$circularprogressbar$CircularProgressBar$GradientDirection[CircularProgressBar.GradientDirection.TOP_TO_BOTTOM.ordinal()] = 3;
		$SwitchMap$com$mikhaellopez$circularprogressbar$CircularProgressBar$GradientDirection[CircularProgressBar.GradientDirection.BOTTOM_TO_END.ordinal()] = 4;
	}
}
