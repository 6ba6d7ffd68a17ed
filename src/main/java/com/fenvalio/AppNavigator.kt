package com.fenvalio

import android.content.Context
import android.content.Intent

/** Opens the app's screens. */
object AppNavigator {

    object ActivityNavigator {

        /** The main screen: the bookshelf. */
        fun openMain(context: Context) {
            context.startActivity(Intent().setClassName(context, "com.fenvalio.bookshelf.BookshelfActivity"))
        }

        fun openCustomerService(context: Context) {
            context.startActivity(Intent().setClassName(context, "com.fenvalio.auth.CSActivity"))
        }
    }

    private fun open(context: Context, className: String): Intent =
        Intent().setClassName(context, className)

    /** The sign-in screen. */
    fun openLogin(context: Context) {
        context.startActivity(open(context, "com.fenvalio.auth.LoginActivity"))
    }

    /** The sign-in screen with the id (and password) filled in when given. */
    fun navigateToSignIn(context: Context, userId: String?, password: String?) {
        context.startActivity(open(context, "com.fenvalio.auth.LoginActivity")
            .putExtra("id", userId)
            .putExtra("password", password))
    }

    fun openProfile(context: Context) {
        context.startActivity(open(context, "com.fenvalio.auth.ProfileActivity"))
    }

    fun startEditProfile(context: Context) {
        context.startActivity(open(context, "com.fenvalio.auth.UpdateProfileActivity"))
    }

    fun startChangePassword(context: Context) {
        context.startActivity(open(context, "com.fenvalio.auth.ChangePasswordActivity"))
    }

    fun openResetPasswordConfirm(context: Context) {
        context.startActivity(open(context, "com.fenvalio.auth.ResetPasswordConfirmActivity"))
    }
    /** The bookshelf, as the app's home screen. */
    fun navigateHome(context: Context) {
        context.startActivity(open(context, "com.fenvalio.bookshelf.BookshelfActivity"))
    }

    /** The screen that shows a product just redeemed (extra "product"). */
    fun navigateToProduct(context: Context, product: android.os.Parcelable) {
        context.startActivity(open(context, "com.fenvalio.redeem.RedeemSuccessActivity").putExtra("product", product))
    }

    /** The user's medals. */
    fun openMyMedal(context: Context) {
        context.startActivity(open(context, "com.fenvalio.medal.MedalActivity"))
    }
}
