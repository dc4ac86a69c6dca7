/*
 * Shows the payment code full-size. newInstance stores the code type and number in the arguments.
 * onCreateView builds an ImageView, draws the code once and closes the screen on a tap. setContent
 * lets the host redraw with a new number later, while the type still comes from the arguments.
 */
package com.jalbenex.pay.ui.qr.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.jalbenex.pay.utils.QRCodeUtil;

/** The payment code enlarged: type 0 the QR code, 1 the bar code, of the current code number. */
public class QrCodeFragment extends Fragment {
    private ImageView image;

    /**
     * codeType 1 draws a bar code; any other value draws a QR code.
     */
    public static QrCodeFragment newInstance(int codeType, String qrNo) {
        QrCodeFragment fragment = new QrCodeFragment();
        Bundle args = new Bundle();
        args.putInt("codeType", codeType);
        args.putString("qrNo", qrNo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        image = new ImageView(inflater.getContext());
        // popBackStack closes this screen only if its transaction was added to the back stack, as
        // FragmentUtils does when addToBackStack is true.
        image.setOnClickListener(v -> getParentFragmentManager().popBackStack());
        setContent(requireArguments().getString("qrNo"));
        return image;
    }

    public void setContent(String qrNo) {
        // Before onCreateView runs there is no view to draw on, so the call is dropped and the
        // number is not kept; on creation the number from the arguments is drawn instead.
        if (image == null) return;
        // Bar code 700x200 or QR code 800x800 with no logo; an empty number or a failed encoding
        // gives null, which clears the image.
        Bitmap code = requireArguments().getInt("codeType") == 1
                ? QRCodeUtil.createBarcode(requireContext(), qrNo, 700, 200, false)
                : QRCodeUtil.createQRCodeBitmap(qrNo, 800, 800, null);
        image.setImageBitmap(code);
    }
}
