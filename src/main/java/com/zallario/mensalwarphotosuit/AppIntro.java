/*
 * Shows a two-page intro the first time the app runs, then hands off to Splash. A stored
 * preference makes later launches go straight to Splash. The field flag tracks the page: the first
 * tap on btnNext moves from 1 to 2 and swaps both images, and the second tap moves to 3, stores
 * "TRUE" and opens Splash.
 */
package com.zallario.mensalwarphotosuit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.zallario.mensalwarphotosuit.ad.Preferances;

public class AppIntro extends AppCompatActivity {
	ImageView btnNext;
	ImageView mainImage;
	int flag=0;
	Preferances appPreferances;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appPreferances= new Preferances(this);
		// The value "TRUE" is written only at the end of the intro, so every launch after that
		// skips the layout.
		if (appPreferances.getIsFirstTimeLoading().equals("TRUE")){
			Intent intent=new Intent(AppIntro.this,Splash.class);
			startActivity(intent);
			finish();
		}else {

		setContentView(R.layout.activity_appintro);
		mainImage=findViewById(R.id.mainImage);
		btnNext=findViewById(R.id.btnNext);

		flag=1;
		btnNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (flag==1){
					flag=2;
					mainImage.setImageResource(R.drawable.introtwo);
					btnNext.setImageResource(R.drawable.introstart);

				}else {
					// Once flag is 3, further taps match neither branch, so only one Splash start
					// is made from this listener.
					if (flag==2){
						flag=3;
						Intent intent=new Intent(AppIntro.this,Splash.class);
						startActivity(intent);
						appPreferances.setIsFirstTimeLoading("TRUE");
						finish();
					}
				}

			}
		});}
	}


}
