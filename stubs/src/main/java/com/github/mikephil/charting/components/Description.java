/* Stand-in for the chart library that no registry here serves: only what the app calls, drawn plainly. */
package com.github.mikephil.charting.components;

/** Drawn by no chart here. */
public class Description extends ComponentBase {
}
