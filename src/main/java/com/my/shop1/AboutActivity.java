/*
 * Shows a static about screen built from AboutBinding. Its only interaction is a tap on the
 * heading image, which opens HomeActivity and closes this screen.
 */
package com.my.shop1;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class AboutActivity extends AppCompatActivity {

    private AboutBinding binding;
    private SharedPreferences share;
    /**
     * Reused for each tap. setClass makes it an explicit intent, so HomeActivity receives it
     * whatever action is set alongside.
     */
    private Intent intent = new Intent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        
        initialize(savedInstanceState);
        initializeLogic();
    }

    private void initialize(Bundle savedInstanceState) {
        share = getSharedPreferences("share", MODE_PRIVATE);
        
        binding.imageview1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setAction(Intent.ACTION_SEND);
                intent.setClass(getApplicationContext(), HomeActivity.class);
                startActivity(intent);
                // Finishing here keeps this screen off the back stack once HomeActivity is shown.
                finish();
            }
        });
    }

    private void initializeLogic() {
    }
}
