/*
 * Shows the physics unit titles; row p opens PhysicsFragment with key p.
 */
package com.dranerel.class11biologynotes;

/**
 * Lists the physics units; unit n opens key n-1.
 */
public class DefaultFragment extends TitleListFragment {
    public DefaultFragment() {
        super(R.array.physics_units, PhysicsFragment.class, 0);
    }
}
