// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Legend (MPAndroidChart is not served). The stand-in chart draws no legend;
// only the flag is kept.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
