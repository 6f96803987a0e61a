/*
 * Collects registration details, checks them field by field and posts them to the server through
 * RequestNetwork. The register button's handler writes the first failing check's message into
 * txtError and stops; if every check passes it builds params and starts the request with
 * _Request_request_listener. That listener is assigned later in initialize, but before any click
 * can happen. On success it saves the entered values into the "share" preferences, where
 * RateActivity later reads the phone, and then opens LoginActivity. Two other taps lead to
 * LoginActivity or MainActivity.
 */
package com.my.shop1;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

public class RegisterActivity extends AppCompatActivity {
    private RegisterBinding binding;
    /**
     * A new map is built on each click, so entries from an earlier attempt never carry over.
     */
    private HashMap<String, Object> params = new HashMap<>();

    private RequestNetwork Request;
    private RequestNetwork.RequestListener _Request_request_listener;
    private SharedPreferences share;

    private String password = "";

    private Intent intent = new Intent();

    @Override
    protected void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        binding = RegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initialize(_savedInstanceState);
        initializeLogic();
    }

    private void initialize(Bundle _savedInstanceState) {
        Request = new RequestNetwork(this);
        share = getSharedPreferences("share", Activity.MODE_PRIVATE);

        binding.btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {

                // Checks run in form order and stop at the first failure, so only one message
                // shows; equals("") lets text made only of spaces pass.
                if (binding.editName.getText().toString().equals("")) {
                    binding.txtError.setText("\"नाम भरे\"");
                    return;
                }

                if (binding.editPhone.getText().toString().equals("")) {
                    binding.txtError.setText("\"मोबाइल नंबर भरे\"");
                    return;
                }

                // Phone must be exactly 10 digits
                if (binding.editPhone.getText().toString().length() < 10) {
                    binding.txtError.setText("\"10 अंक का मोबाइल नंबर डालें\"");
                    return;
                }
                // Together with the check above, only a length of exactly 10 gets through; the
                // code counts characters and does not check that they are digits.
                if (binding.editPhone.getText().toString().length() > 10) {
                    binding.txtError.setText("\"10 अंक का मोबाइल नंबर डालें\"");
                    return;
                }

                if (binding.editSource.getText().toString().equals("")) {
                    binding.txtError.setText("\"शहर/गाँव डालें\"");
                    return;
                }

                if (binding.editYears.getText().toString().equals("")) {
                    binding.txtError.setText("\"कितने साल से ग्राहक हैं डालें\"");
                    return;
                }

                if (binding.editPassword.getText().toString().equals("")) {
                    binding.txtError.setText("\"पासवर्ड डालें\"");
                    return;
                }

                // Register API params: name, phone, source, years, password
                params = new HashMap<>();
                params.put("name", binding.editName.getText().toString());
                params.put("phone", binding.editPhone.getText().toString());
                params.put("source", binding.editSource.getText().toString());
                params.put("years", binding.editYears.getText().toString());
                params.put("password", binding.editPassword.getText().toString());

                Request.setParams(params, 0);
                // The request runs asynchronously; the listener passed last receives the reply, so
                // this handler returns before any result is known.
                Request.startRequestNetwork(
                        "POST",
                        "https://shop-api.example/Register.php\n\n",
                        "\"register\"",
                        _Request_request_listener
                );
            }
        });

        binding.txtLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                // The shared intent is reused; finishing this screen means back from Login does
                // not return to the form.
                intent.setAction(Intent.ACTION_SEND);
                intent.setClass(getApplicationContext(), LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });

        binding.imageview5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                intent.setAction(Intent.ACTION_SEND);
                intent.setClass(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // Returning true consumes the long press, so the password field's default long-press
        // behaviour never runs.
        binding.editPassword.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View _view) {
                return true;
            }
        });

        binding.editPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
                final String _charSeq = _param1.toString();
            }

            @Override
            public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {

            }

            @Override
            public void afterTextChanged(Editable _param1) {

            }
        });

        _Request_request_listener = new RequestNetwork.RequestListener() {
            @Override
            public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
                // _param2 is taken as the response body text.
                final String _response = _param2;

                // Success is found by a plain text match on "success":true with no space, so a
                // reply formatted as "success": true takes the failure branch.
                if (_response.contains("\"success\":true")) {
                    binding.txtError.setText("\"Register successful\"");

                    // Save local session
                    share.edit().putString("name", binding.editName.getText().toString()).commit();
                    share.edit().putString("phone", binding.editPhone.getText().toString()).commit();
                    share.edit().putString("source", binding.editSource.getText().toString()).commit();
                    share.edit().putString("years", binding.editYears.getText().toString()).commit();
                    share.edit().putString("password", binding.editPassword.getText().toString()).commit();

                    // Finishing after starting LoginActivity removes the filled form from the back
                    // stack.
                    intent.setClass(getApplicationContext(), LoginActivity.class);
                    startActivity(intent);
                    finish();

                } else {
                    binding.txtError.setText("\"Ragister fail\"");
                }
            }

            @Override
            public void onErrorResponse(String _param1, String _param2) {
                // Transport or server errors show the same message as a rejected registration, so
                // the user cannot tell the two apart.
                binding.txtError.setText("\"Ragister fail\"");
            }
        };
    }

    private void initializeLogic() {
    }
}
