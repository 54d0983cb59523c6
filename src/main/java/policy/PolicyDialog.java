/*
 * One dialog class with two layouts chosen by type: 0 is the privacy policy dialog, and any other
 * value is the retention dialog shown after the user declines. inflateBinding inflates the
 * matching layout, checks each required child view and builds a PolicyDialogBinding or
 * RetentionDialogBinding. bindViews casts binding back to the same type and wires the buttons to
 * PolicyButtonListener or PolicyActionListener. It makes fixed text ranges clickable through span
 * classes that call back into callback, and sizes the window to four fifths of the screen width.
 */
package policy;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.BaseDialog;

import com.lantaza.qingjijisuliulanqi.R;
import com.brivatec.gremorelib.IPolicyDialogCallback;
import com.brivatec.gremorelib.outmanager.OutNativeProcessor;
import com.brivatec.gremorelib.oututils.AppUtils;
import com.brivatec.gremorelib.oututils.ScreenUtils;

import databinding.PolicyDialogBinding;
import databinding.RetentionDialogBinding;

import shared.AppState;

public final
class PolicyDialog extends BaseDialog
{
	// type: 0：隐私弹窗；1：隐私弹窗2
	public final int type;

	/**
	 * May be null; every listener and span checks it before calling it.
	 */
	@Nullable
	public final IPolicyDialogCallback callback;
	/**
	 * Used for strings, resources and the ad call, and as the context of the follow-up retention
	 * dialog.
	 */
	@NonNull
	public final Activity activity;

	public
	PolicyDialog(@NonNull
	final Context context, final IPolicyDialogCallback callback, @NonNull
	final Activity activity, final int type)
	{
		// context becomes the dialog's own context; activity is stored apart and may be the same
		// object, as PolicyButtonListener passes.
		super(context);
		this.type = type;
		this.callback = callback;
		this.activity = activity;
	}

	@NonNull
	@Override
	public final
	ViewBinding inflateBinding()
	{
		int id;
		// bindViews switches on the same type, so each cast there matches the binding class
		// created here.
		switch (type) {
			case 0: {
				View inflate = this.getLayoutInflater().inflate(R.layout.dialog_policy_v3, null, false);
				// Each lookup first sets id, so the exception below names the missing view.
				id = R.id.a1j;
				NestedScrollView scrollView = ViewBindings.findChildViewById(inflate, id);
				if (scrollView != null) {
					id = R.id.ad_container;
					FrameLayout adContainer = ViewBindings.findChildViewById(inflate, id);
					if (adContainer != null) {
						id = R.id.btn_agree;
						LinearLayout btnAgree = ViewBindings.findChildViewById(inflate, id);
						if (btnAgree != null) {
							id = R.id.btn_cancel;
							TextView btnCancel = ViewBindings.findChildViewById(inflate, id);
							if (btnCancel != null) {
								id = R.id.dz1;
								LinearLayout contentLayout = ViewBindings.findChildViewById(inflate, id);
								if (contentLayout != null) {
									id = R.id.l48;
									ConstraintLayout constraintLayout = ViewBindings.findChildViewById(inflate, id);
									if (constraintLayout != null) {
										id = R.id.ocz;
										TextView policyText1 = ViewBindings.findChildViewById(inflate, id);
										if (policyText1 != null) {
											id = R.id.ocz1;
											TextView policyText2 = ViewBindings.findChildViewById(inflate, id);
											if (policyText2 != null) {
												id = R.id.ref_text2;
												TextView refText2 = ViewBindings.findChildViewById(inflate, id);
												if (refText2 != null) {
													id = R.id.ref_text3;
													TextView refText3 = ViewBindings.findChildViewById(inflate, id);
													if (refText3 != null) {
														id = R.id.ske;
														LinearLayout bottomLayout = ViewBindings.findChildViewById(inflate, id);
														if (bottomLayout != null) {
															id = R.id.tv_desc;
															TextView tvDesc = ViewBindings.findChildViewById(inflate, id);
															if (tvDesc != null) {
																id = R.id.tv_title;
																TextView tvTitle = ViewBindings.findChildViewById(inflate, id);
																if (tvTitle != null) {
																	// The scroll view, the content, constraint and
																	// bottom layouts and the policy and reference texts
																	// must be present, but the binding keeps only the
																	// root, ad container, both buttons, description and
																	// title.
																	return new PolicyDialogBinding((ConstraintLayout) inflate, adContainer, btnAgree, btnCancel, tvDesc, tvTitle);
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}

				// Reached when any lookup returned null; for example, if tv_desc is absent, id
				// equals R.id.tv_desc and its resource name ends the message.
				String missingId = inflate.getResources().getResourceName(id);
				throw new NullPointerException("Missing required view with ID: ".concat(missingId));
			}
			default: {
				// The retention layout needs four views; the title is checked but the binding
				// keeps agree, exit and content.
				View inflate = this.getLayoutInflater().inflate(R.layout.dialog_retention_v3, null, false);
				id = R.id.btn_agree;
				TextView btnAgree = ViewBindings.findChildViewById(inflate, id);
				if (btnAgree != null) {
					id = R.id.btn_exit;
					TextView btnExit = ViewBindings.findChildViewById(inflate, id);
					if (btnExit != null) {
						id = R.id.tv_content;
						TextView tvContent = ViewBindings.findChildViewById(inflate, id);
						if (tvContent != null) {
							id = R.id.tv_title;
							TextView tvTitle = ViewBindings.findChildViewById(inflate, id);
							if (tvTitle != null) {
								return new RetentionDialogBinding((ConstraintLayout) inflate,  btnAgree, btnExit,  tvContent);
							}
						}
					}
				}

				String missingId = inflate.getResources().getResourceName(id);
				throw new NullPointerException("Missing required view with ID: ".concat(missingId));
			}
		}
	}

	@Override
	public final
	void bindViews()
	{
		switch (type)
		{
			case 0:
			{
				((PolicyDialogBinding) binding).btnAgree.setOnClickListener(new PolicyButtonListener(this, 0));
				((PolicyDialogBinding) binding).btnCancel.setOnClickListener(new PolicyButtonListener(this, 1));
				((PolicyDialogBinding) binding).tvTitle.setMovementMethod(LinkMovementMethod.getInstance());
				((PolicyDialogBinding) binding).tvTitle.setFocusable(false);
				String welcome = "欢迎使用" + AppUtils.getAppName();
				// SpannableString fixes the text while allowing spans, so the colour span below
				// marks part of the greeting in tvTitle.
				SpannableString str = new SpannableString(welcome);

				//用颜色标出关键字
				ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#21C894"));
				// Starts colouring at 4, the length of the greeting prefix, so only the app name
				// is coloured.
				str.setSpan(colorSpan, 4, welcome.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

				((PolicyDialogBinding) binding).tvTitle.setText(str);
				// The clickable ranges 10–18 and 19–25 are fixed offsets into this string
				// resource, so the wording in every locale must match them. A string shorter than
				// 25 characters makes setSpan throw IndexOutOfBoundsException.
				SpannableStringBuilder builder = new SpannableStringBuilder(activity.getString(R.string.str_desc_policy));
				// The index 0 span calls onClickUserPolicy, and the index 1 span calls
				// onClickPrivacyPolicy.
				builder.setSpan(new PolicyClickableSpan(this, 0), 10, 18, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				// LinkMovementMethod, set next, lets the TextView pass taps to these spans; the
				// transparent highlight hides the tap selection colour.
				builder.setSpan(new PolicyClickableSpan(this, 1), 19, 25, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				((PolicyDialogBinding) binding).tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
				((PolicyDialogBinding) binding).tvDesc.setHighlightColor(activity.getResources().getColor(R.color.color_transparent));
				((PolicyDialogBinding) binding).tvDesc.setText(builder);
				((PolicyDialogBinding) binding).root.getMeasuredHeight();
				// A Dialog owns its window from construction, so w is available before show.
				Window w = this.getWindow();
				WindowManager.LayoutParams lp = w.getAttributes();
				// Width is four fifths of the screen, e.g. 1080 px becomes 864; the height
				// wraps its content.
				lp.width = ScreenUtils.getScreenWidth() * 4 / 5;
				lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
				// setAttributes applies the changed width and height; editing lp alone does not
				// resize the window.
				w.setAttributes(lp);
				// AppState.nativeAdEnabled decides whether a native ad fills adContainer under the
				// "privacy_dialog" key.
				if (AppState.nativeAdEnabled)
				{
					OutNativeProcessor.showNativeAd(activity, ((PolicyDialogBinding) binding).adContainer, "privacy_dialog");
				}
				return;
			}
			default:
			{
				((RetentionDialogBinding) binding).btnAgree.setOnClickListener(new PolicyActionListener(this, 0));
				((RetentionDialogBinding) binding).btnExit.setOnClickListener(new PolicyActionListener(this, 1));
				// Same fixed-offset approach: 3–9 and 10–16 of retention_tips become links through
				// PolicyLinkSpan, so the string needs at least 16 characters.
				SpannableStringBuilder builder = new SpannableStringBuilder(activity.getString(R.string.retention_tips));
				builder.setSpan(new PolicyLinkSpan(this, 0), 3, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				builder.setSpan(new PolicyLinkSpan(this, 1), 10, 16, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				((RetentionDialogBinding) binding).tvContent.setMovementMethod(LinkMovementMethod.getInstance());
				((RetentionDialogBinding) binding).tvContent.setHighlightColor(activity.getResources().getColor(R.color.color_transparent));
				((RetentionDialogBinding) binding).tvContent.setText(builder);
				Window w = this.getWindow();
				WindowManager.LayoutParams lp = w.getAttributes();
				// Same four-fifths width as the first layout; for example, 720 px gives 576.
				lp.width = ScreenUtils.getScreenWidth() * 4 / 5;
				lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
				w.setAttributes(lp);
			}
		}
	}

	/**
	 * Both types do the same: base attachment first, then the inherited setupContent.
	 */
	@Override
	public final
	void onAttachedToWindow()
	{

		switch (type)
		{
			case 0:
				// super runs first, so the base class finishes attaching before setupContent runs.
				super.onAttachedToWindow();
				setupContent();
				return;
			default:
				super.onAttachedToWindow();
				setupContent();
		}
	}
}
