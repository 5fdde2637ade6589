/*
 * Callbacks a host implements to close, open maintenance or send an invite.
 */
package com.lanvinix.android.screens.apply.maintenance

interface MaintenanceNavigation {
    fun closeFragment()
    fun openMaintenance(apartmentId: Long, applyId: Long)
    fun sendInviteToLandLord()
}
