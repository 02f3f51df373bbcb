/*
 * Gives typed access to the many input fields, labels, progress bar and toolbar of the
 * fragment_publish_players layout. The inflate methods build the view tree and pass it to bind.
 * bind finds each of the twenty-four required children by id, one after another. Unlike the
 * sibling bindings, it records the failing id in a separate variable, missingId, and every failure
 * branch sets it. After all branches, a single exception is thrown that names that resource.
 */
package com.apps.sensibilidade20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.sensibilidade20.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentPublishPlayersBinding implements ViewBinding {
    /**
     * Character codes for the prefix of the missing-view error message. They only make sense XORed
     * with the key 14306 that bind passes to decode, so editing either the table or the key alone
     * changes the text.
     */
    private static short[] encoded = {14255, 14219, 14225, 14225, 14219, 14220, 14213, 14274, 14224, 14215, 14227, 14231,
            14219, 14224, 14215, 14214, 14274, 14228, 14219, 14215, 14229, 14274, 14229, 14219, 14230, 14218, 14274,
            14251, 14246, 14296, 14274};
    public final MaterialButton btnSend;
    /**
     * The ten TextInputEditText fields and the ten TextInputLayout fields are looked up
     * independently by their own ids. bind never checks that an edit text actually sits inside the
     * layout of the matching name.
     */
    public final TextInputEditText etAwm;
    public final TextInputEditText etCamera;
    public final TextInputEditText etDevice;
    public final TextInputEditText etDpi;
    public final TextInputEditText etGeneral;
    public final TextInputEditText etRedDot;
    public final TextInputEditText etScopeX2;
    public final TextInputEditText etScopeX4;
    public final TextInputEditText etShot;
    public final TextInputEditText etUser;
    public final ProgressBar progressBar;
    /**
     * Private, and returned only by getRoot. bind fills it by casting the bound view to
     * ConstraintLayout, so the root of fragment_publish_players must be that type.
     */
    private final ConstraintLayout rootView;
    public final TextInputLayout tlAwm;
    public final TextInputLayout tlCamera;
    public final TextInputLayout tlDevice;
    public final TextInputLayout tlDpi;
    public final TextInputLayout tlGeneral;
    public final TextInputLayout tlRedDot;
    public final TextInputLayout tlScopeX2;
    public final TextInputLayout tlScopeX4;
    public final TextInputLayout tlShot;
    public final TextInputLayout tlUser;
    /**
     * A nested binding rather than a View. Its children are reached through this object, which
     * ToolbarBinding.bind built from the included view.
     */
    public final ToolbarBinding toolbar;
    public final MaterialTextView tvWelcome;

    /**
     * Only bind calls this, passing the twenty-five views positionally in field order. Adding or
     * removing a view means changing the field, this parameter list, the assignment and the call
     * in bind together. Two arguments of the same type swapped by mistake would still compile.
     */
    private FragmentPublishPlayersBinding(ConstraintLayout rootView, MaterialButton btnSend, TextInputEditText etAwm, TextInputEditText etCamera, TextInputEditText etDevice, TextInputEditText etDpi, TextInputEditText etGeneral, TextInputEditText etRedDot, TextInputEditText etScopeX2, TextInputEditText etScopeX4, TextInputEditText etShot, TextInputEditText etUser, ProgressBar progressBar, TextInputLayout tlAwm, TextInputLayout tlCamera, TextInputLayout tlDevice, TextInputLayout tlDpi, TextInputLayout tlGeneral, TextInputLayout tlRedDot, TextInputLayout tlScopeX2, TextInputLayout tlScopeX4, TextInputLayout tlShot, TextInputLayout tlUser, ToolbarBinding toolbar, MaterialTextView tvWelcome) {
        this.rootView = rootView;
        this.btnSend = btnSend;
        this.etAwm = etAwm;
        this.etCamera = etCamera;
        this.etDevice = etDevice;
        this.etDpi = etDpi;
        this.etGeneral = etGeneral;
        this.etRedDot = etRedDot;
        this.etScopeX2 = etScopeX2;
        this.etScopeX4 = etScopeX4;
        this.etShot = etShot;
        this.etUser = etUser;
        this.progressBar = progressBar;
        this.tlAwm = tlAwm;
        this.tlCamera = tlCamera;
        this.tlDevice = tlDevice;
        this.tlDpi = tlDpi;
        this.tlGeneral = tlGeneral;
        this.tlRedDot = tlRedDot;
        this.tlScopeX2 = tlScopeX2;
        this.tlScopeX4 = tlScopeX4;
        this.tlShot = tlShot;
        this.tlUser = tlUser;
        this.toolbar = toolbar;
        this.tvWelcome = tvWelcome;
    }

    /**
     * Walks a strict chain of lookups, each nested in the else branch of the previous null check.
     * Every view is searched only if all earlier ones were found. The first missing view
     * determines the error, and no later lookup runs after it.
     */
    public static FragmentPublishPlayersBinding bind(View view) {
        // Every path that reaches the throw assigns this variable first. Java's
        // definite-assignment rule would reject the throw if a new failure branch forgot to set
        // it, so the compiler enforces that invariant.
        int missingId;
        // id is passed to each lookup as it happens. The error message reads missingId, which in
        // every failure branch holds the same value id had just been given.
        int id = R.id.btn_send;
        MaterialButton btnSend = ViewBindings.findChildViewById(view, id);
        // The first check. If the send button is absent, nothing else is looked up, and the
        // message names R.id.btn_send even if other views are missing too.
        if (btnSend == null) {
            missingId = R.id.btn_send;
        } else {
            // Edit texts are checked in the order awm, camera, device, dpi, general, red dot,
            // scope x2, scope x4, shot, user. When several are missing, the error always names the
            // earliest in this sequence.
            id = R.id.et_awm;
            TextInputEditText etAwm = ViewBindings.findChildViewById(view, id);
            if (etAwm == null) {
                missingId = R.id.et_awm;
            } else {
                id = R.id.et_camera;
                TextInputEditText etCamera = ViewBindings.findChildViewById(view, id);
                if (etCamera == null) {
                    missingId = R.id.et_camera;
                } else {
                    id = R.id.et_device;
                    TextInputEditText etDevice = ViewBindings.findChildViewById(view, id);
                    if (etDevice == null) {
                        missingId = R.id.et_device;
                    } else {
                        id = R.id.et_dpi;
                        TextInputEditText etDpi = ViewBindings.findChildViewById(view, id);
                        if (etDpi == null) {
                            missingId = R.id.et_dpi;
                        } else {
                            id = R.id.et_general;
                            TextInputEditText etGeneral = ViewBindings.findChildViewById(view, id);
                            if (etGeneral == null) {
                                missingId = R.id.et_general;
                            } else {
                                id = R.id.et_red_dot;
                                TextInputEditText etRedDot = ViewBindings.findChildViewById(view, id);
                                if (etRedDot == null) {
                                    missingId = R.id.et_red_dot;
                                } else {
                                    // The two scope fields are distinct views with their own ids.
                                    // If only R.id.et_scope_x4 is missing, control passes the x2
                                    // check and stops here on the next branch.
                                    id = R.id.et_scope_x2;
                                    TextInputEditText etScopeX2 = ViewBindings.findChildViewById(view, id);
                                    if (etScopeX2 == null) {
                                        missingId = R.id.et_scope_x2;
                                    } else {
                                        id = R.id.et_scope_x4;
                                        TextInputEditText etScopeX4 = ViewBindings.findChildViewById(view, id);
                                        if (etScopeX4 == null) {
                                            missingId = R.id.et_scope_x4;
                                        } else {
                                            id = R.id.et_shot;
                                            TextInputEditText etShot = ViewBindings.findChildViewById(view, id);
                                            if (etShot == null) {
                                                missingId = R.id.et_shot;
                                            } else {
                                                // This id is written in camel case, unlike the
                                                // underscored ids around it. Any rename in the
                                                // layout must keep to this exact spelling for the
                                                // lookup to succeed.
                                                id = R.id.etUser;
                                                TextInputEditText etUser = ViewBindings.findChildViewById(view, id);
                                                if (etUser == null) {
                                                    missingId = R.id.etUser;
                                                } else {
                                                    // The progress bar is checked after all ten edit
                                                    // texts and before any TextInputLayout. A layout
                                                    // missing both a text field and the progress bar
                                                    // therefore reports the text field.
                                                    id = R.id.progress_bar;
                                                    ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
                                                    if (progressBar == null) {
                                                        missingId = R.id.progress_bar;
                                                    } else {
                                                        // The TextInputLayout lookups repeat the edit-text
                                                        // order from awm through user. A missing tl view is
                                                        // only reported if every edit text and the progress
                                                        // bar were found first.
                                                        id = R.id.tl_awm;
                                                        TextInputLayout tlAwm = ViewBindings.findChildViewById(view, id);
                                                        if (tlAwm == null) {
                                                            missingId = R.id.tl_awm;
                                                        } else {
                                                            id = R.id.tl_camera;
                                                            TextInputLayout tlCamera = ViewBindings.findChildViewById(view, id);
                                                            if (tlCamera == null) {
                                                                missingId = R.id.tl_camera;
                                                            } else {
                                                                id = R.id.tl_device;
                                                                TextInputLayout tlDevice = ViewBindings.findChildViewById(view, id);
                                                                if (tlDevice == null) {
                                                                    missingId = R.id.tl_device;
                                                                } else {
                                                                    id = R.id.tl_dpi;
                                                                    TextInputLayout tlDpi = ViewBindings.findChildViewById(view, id);
                                                                    if (tlDpi == null) {
                                                                        missingId = R.id.tl_dpi;
                                                                    } else {
                                                                        id = R.id.tl_general;
                                                                        TextInputLayout tlGeneral = ViewBindings.findChildViewById(view, id);
                                                                        if (tlGeneral == null) {
                                                                            missingId = R.id.tl_general;
                                                                        } else {
                                                                            id = R.id.tl_red_dot;
                                                                            TextInputLayout tlRedDot = ViewBindings.findChildViewById(view, id);
                                                                            if (tlRedDot == null) {
                                                                                missingId = R.id.tl_red_dot;
                                                                            } else {
                                                                                // As with the edit texts, the x2 and x4 scope
                                                                                // layouts are checked separately, x2 first.
                                                                                id = R.id.tl_scope_x2;
                                                                                TextInputLayout tlScopeX2 = ViewBindings.findChildViewById(view, id);
                                                                                if (tlScopeX2 == null) {
                                                                                    missingId = R.id.tl_scope_x2;
                                                                                } else {
                                                                                    id = R.id.tl_scope_x4;
                                                                                    TextInputLayout tlScopeX4 = ViewBindings.findChildViewById(view, id);
                                                                                    if (tlScopeX4 == null) {
                                                                                        missingId = R.id.tl_scope_x4;
                                                                                    } else {
                                                                                        id = R.id.tl_shot;
                                                                                        TextInputLayout tlShot = ViewBindings.findChildViewById(view, id);
                                                                                        if (tlShot == null) {
                                                                                            missingId = R.id.tl_shot;
                                                                                        } else {
                                                                                            // The last TextInputLayout, again with a camel-case
                                                                                            // id, R.id.tlUser, that must match the layout
                                                                                            // exactly.
                                                                                            id = R.id.tlUser;
                                                                                            TextInputLayout tlUser = ViewBindings.findChildViewById(view, id);
                                                                                            if (tlUser == null) {
                                                                                                missingId = R.id.tlUser;
                                                                                            } else {
                                                                                                id = R.id.toolbar;
                                                                                                // The toolbar is an include, so the raw View is
                                                                                                // found first and only then wrapped. A null here
                                                                                                // stops the chain before ToolbarBinding.bind is
                                                                                                // called.
                                                                                                View toolbarView = ViewBindings.findChildViewById(view, id);
                                                                                                if (toolbarView == null) {
                                                                                                    missingId = R.id.toolbar;
                                                                                                } else {
                                                                                                    // Runs before tvWelcome is checked. Any exception
                                                                                                    // raised inside ToolbarBinding.bind surfaces ahead
                                                                                                    // of a missing-tvWelcome error.
                                                                                                    ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                                                                                                    id = R.id.tvWelcome;
                                                                                                    MaterialTextView tvWelcome = ViewBindings.findChildViewById(view, id);
                                                                                                    // The only branch that returns. It reverses the
                                                                                                    // usual null test because this is the innermost
                                                                                                    // lookup and the last chance to build the binding.
                                                                                                    if (tvWelcome != null) {
                                                                                                        // The bound view is cast to ConstraintLayout for
                                                                                                        // rootView. The toolbar argument is the nested
                                                                                                        // ToolbarBinding, not the raw View found for it.
                                                                                                        return new FragmentPublishPlayersBinding((ConstraintLayout) view, btnSend, etAwm, etCamera, etDevice, etDpi, etGeneral, etRedDot, etScopeX2, etScopeX4, etShot, etUser, progressBar, tlAwm, tlCamera, tlDevice, tlDpi, tlGeneral, tlRedDot, tlScopeX2, tlScopeX4, tlShot, tlUser, toolbar, tvWelcome);
                                                                                                    } else {
                                                                                                        // Reached only when every other view was found, so
                                                                                                        // an error naming tvWelcome means it is the sole
                                                                                                        // missing child.
                                                                                                        missingId = R.id.tvWelcome;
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
        // For example, if R.id.et_dpi is absent, missingId holds that id and the message is the
        // decoded prefix followed by the full resource name getResourceName returns for it.
        throw new NullPointerException(decode(0, 31, 14306).concat(view.getResources().getResourceName(missingId)));
    }

    public static FragmentPublishPlayersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPublishPlayersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added manually, so bind always receives the layout's
        // own root rather than the parent. parent must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_publish_players, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    // XOR-decodes a slice of the encoded table.
    private static String decode(int start, int end, int key) {
        // Allocates end - start characters, 31 for bind's call, reading encoded[0] through
        // encoded[30] and XORing each with key before narrowing it to char.
        char[] chars = new char[end - start];
        for (int index = 0; index < end - start; index++) {
            chars[index] = (char) (encoded[start + index] ^ key);
        }
        return new String(chars);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that bind passed in, narrowing ViewBinding's View return
        // type so callers need no cast.
        return this.rootView;
    }
}
