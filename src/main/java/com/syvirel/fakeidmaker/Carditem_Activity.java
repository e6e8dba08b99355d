/*
 * Shows a chooser of twelve card templates and launches the form activity for the chosen one,
 * inside a navigation drawer that is spliced into the window's decor view. onCreate styles the
 * status bar, rebuilds the view tree around a DrawerLayout and sets up the action bar and drawer.
 * It then runs loadOnCreate either at once or, on API 23 and above, only after storage and camera
 * permissions are all granted. loadOnCreate builds the cardmenu list shared by both list views and
 * wires the buttons, and the static rbpos picks which form opens. The "next" button may first show
 * an interstitial ad, and the field id records which button asked so that onAdClosed can resume
 * the launch.
 */
package com.syvirel.fakeidmaker;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;

public class Carditem_Activity extends AppCompatActivity implements android.widget.AdapterView.OnItemClickListener{

	/**
	 * One cardId per template, filled in loadOnCreate from cardname and cardimg at the same index;
	 * both list adapters get this same list.
	 */
	ArrayList<cardId> cardmenu =new ArrayList<cardId>();

	static Boolean pos;
	ViewFlipper VF;
	/**
	 * cardname and cardimg are parallel: entry i of each describes template i. Both have twelve
	 * entries, matching the rbpos cases 0 to 11 in the launch code.
	 */
	int cardImageRes;String[]cardname={
		"Credit Card",
		"Employee Badge", 
		"Generic ID",
		"FDI ID",
		"Driving License",
		"Driving License",
		"Movie Ticket",
		"Police Id",
		"Student Id (Blue)",
		"Student Id (Green)",
		"Student Id (red)",
		"Student Id (Yellow)"};

	Integer cardimg[]={  
			R.drawable.credit_card,
			R.drawable.employ, 
			R.drawable.gen_template,
			R.drawable.fbi,
			R.drawable.cali,
			R.drawable.ny,
			R.drawable.movie_ticket,
			R.drawable.police_background,
			R.drawable.school_blue,
			R.drawable.school_green,
			R.drawable.school_red,
			R.drawable.school_yellow,
			};
	Intent it;
	ImageButton ibtn1,ibtn2,ibtn3;
	public static ListView lv1,lv2;int path;
	public static TextView t2;
	/**
	 * Index of the selected template, 0 to 11. It is static, so it keeps its value across
	 * instances of this activity, and it defaults to 0, the first template.
	 */
	public static int rbpos;
	public static CustomAdapt adapter;
	public static ImageView iv1,iv2,iv3;
	Custadpt2 adapter2;
	ViewGroup decor;
	DrawerLayout drawer;Button btn;
int position;
	private DrawerLayout mDrawerLayout;
	private ListView mDrawerList;
	private CharSequence mDrawerTitle=null;
	private NavDrawerListAdapter adapter1;
	private ActionBarDrawerToggle mDrawerToggle ;
	private ArrayList<Navitems> navDrawerItems;
private String[] navMenuTitles;
	private TypedArray navMenuIcons;
	private ActionBar actionBar;


	private InterstitialAd interstitial;
	/**
	 * Loads the native ad only when Util reports a network, and otherwise hides its view so it
	 * takes no space. The interstitial is created and loaded here, so it exists only after
	 * loadOnCreate has run.
	 */
	private void loadAd() {


		if(Util.isNetworkAvailable(Carditem_Activity.this)) ((NativeExpressAdView)this.findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());
		else ((NativeExpressAdView)this. findViewById(R.id.adView)).setVisibility(View.GONE);

		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.admob_inter));
		interstitial.loadAd(new AdRequest.Builder().build());
		// After the user closes the ad, the deferred action is resumed by checking id, which the
		// next button set before showing the ad. A fresh interstitial is then requested, since a
		// shown one cannot be shown again.
		interstitial.setAdListener(new AdListener(){
			@Override public void onAdClosed() {

				switch(id){
					case R.id.imageButton2:
						loadFromActivity();
						break;
				}
				requestNewInterstitial();
			}
		});

	}
	private void requestNewInterstitial(){
		interstitial.loadAd(new AdRequest.Builder().build());
	}

	// Opens the form screen for the currently selected card
	private void loadFromActivity(){
		// Each case is tested in turn and at most one matches; for example, rbpos 3 opens
		// Form_Activity3 with extra "pos" = 3. Cases 0 and 6 start their form without the extra,
		// and a value outside 0 to 11 opens nothing.
		if(rbpos==0)
		{
			startActivity(new Intent(this,Form_Acitivity.class));
		}
		if(rbpos==1)
		{
			it=new Intent(this,Form_Activity1.class);
			it.putExtra("pos", rbpos);
			startActivity(it);
		}
		if(rbpos==2)
		{
			// This local it shadows the field, so the field keeps its previous Intent.
			Intent it = new Intent(this, Form_Acitivity2.class);
			it.putExtra("pos", rbpos);
			startActivity(it);
		}
		if(rbpos==3)
		{
			it = new Intent(this, Form_Activity3.class);
			it.putExtra("pos",rbpos);
			startActivity(it);
		}
		if(rbpos==4)
		{
			it = new Intent(this, Form_Activity4.class);
			it.putExtra("pos",rbpos);
			startActivity(it);
		}
		if(rbpos==5){
			it = new Intent(this, Form_Activity5.class);
			it.putExtra("pos", rbpos);
			startActivity(it);
		}
		if(rbpos==6)
		{
			startActivity(new Intent(this, Form_Activity6.class));
		}
		if(rbpos==7)
		{
			it = new Intent(this, Form_Activity7.class);
			it.putExtra("pos", rbpos);
			startActivity(it);
		}
		if(rbpos==8)
		{
			it = new Intent(this, Form_Activity8.class);
			it.putExtra("pos", rbpos);
			startActivity(it);
		}
		if(rbpos==9)
		{
			it = new Intent(this, Form_Activity9.class);
			it.putExtra("pos", rbpos);
			startActivity(it);
		}
		if(rbpos==10)
		{
			it = new Intent(this, Form_Activity10.class);
			it.putExtra("pos", rbpos);
			startActivity(it);
		}
		if(rbpos==11)
		{
			it = new Intent(this, Form_Activity11.class);
			it.putExtra("pos", rbpos);
			startActivity(it);
		}
	}


	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_carditem_);

		// Drawing the system bar backgrounds while clearing the translucent flag lets
		// setStatusBarColor take effect on Lollipop and above.
		final Window window = getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			window.setStatusBarColor(getResources().getColor(R.color.instacolor));
		}
		// Order matters here. moveDrawerToTop must run after setContentView, so the decor already
		// holds the content to move, and before initDrawer, whose findViewById lookups find the
		// drawer views only once they are attached.
		moveDrawerToTop();
		initActionBar();
		initDrawer();

		if (Build.VERSION.SDK_INT >= 23) {

			// Marshmallow+
			final int PERMISSION_ALL = 1;
			final String[] PERMISSIONS = {
					Manifest.permission.WRITE_EXTERNAL_STORAGE,
					Manifest.permission.READ_EXTERNAL_STORAGE,
					Manifest.permission.CAMERA
			};
			// If any permission is missing, the request is sent with code 1 and loadOnCreate is
			// deferred to onRequestPermissionsResult; otherwise the screen loads at once.
			boolean flag=hasPermissions(this, PERMISSIONS);
			if (!flag ) {
				ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
			}
			else {
				loadOnCreate();
			}
		}
		else {
			loadOnCreate();
		}



	}

	/**
	 * Returns false at the first permission not granted. Below API 23, or with a null context or
	 * permission array, it returns true without checking.
	 */
	public static boolean hasPermissions(Context context, String... permissions) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
			for (String permission : permissions) {
				if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
					return false;
				}
			}
		}
		return true;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
											int[] grantResults) {
		switch (requestCode) {
			case 1: {
				// A single denial shows a toast and finishes the activity, so the screen is never
				// partly loaded. If grantResults is empty, the loop does nothing and loadOnCreate
				// still runs.
				for(int i=0;i<grantResults.length;i++) {
					if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
						Log.e("permission",""+permissions[i]);
						Log.e("permission granted","yuupp");
					} else {
						Log.e("permission",""+permissions[i]);
						Log.e("permission Denied","yuupp");
						Toast.makeText(this,"Sorry We cant process ahed due to denied pemission",Toast.LENGTH_LONG).show();
						finish();
						return;
					}
				}
				loadOnCreate();
				break;
			}
			default:break;
		}
	}

	private void loadOnCreate(){

		ibtn1=(ImageButton)findViewById(R.id.imageButton1);
		ibtn2=(ImageButton)findViewById(R.id.imageButton2);
		ibtn3=(ImageButton)findViewById(R.id.imageButton3);

		iv3=(ImageView)findViewById(R.id.imageView3);

		VF=(ViewFlipper)findViewById(R.id.view_flipper);
		int i;
		// Each call appends twelve new entries to cardmenu; the list is not cleared here.
		for(i=0;i<cardname.length;i++)
		{
			cardId it=new cardId();
			it.cname=cardname[i];
			it.cimg=cardimg[i];
			it.rbchk=false;
			cardmenu.add(it);

		}

		lv1=(ListView)findViewById(R.id.listView1);
		adapter = new CustomAdapt(this,cardmenu,rbpos);
		lv1.setAdapter(adapter);
		adapter.notifyDataSetChanged();

		lv2=(ListView)findViewById(R.id.listView2);
		adapter2=new Custadpt2(this,cardmenu,rbpos);
		lv2.setAdapter(adapter2);
		adapter.notifyDataSetChanged();
		// adapter.selectedpo indexes cardimg, so it must lie between 0 and 11; the image view
		// shows the picture of the template at that index.
		cardImageRes = cardimg[adapter.selectedpo];
		iv3.setImageResource(cardImageRes);
		// When the interstitial is loaded, the launch is deferred to onAdClosed; otherwise
		// loadFromActivity runs at once, so the form opens whether or not an ad is ready.
		ibtn2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				id = R.id.imageButton2;
				if (interstitial != null && interstitial.isLoaded())

				{
					interstitial.show();

				}
				else {
					loadFromActivity();
				}
			}
		});
		// Launches the same forms as loadFromActivity but never shows an ad first.
		ibtn3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(rbpos==0)
				{
					startActivity(new Intent(Carditem_Activity.this,Form_Acitivity.class));
				}
				if(rbpos==1)
				{
					Intent it=new Intent(Carditem_Activity.this,Form_Activity1.class);
					it.putExtra("pos", rbpos);
					startActivity(it);
				}
				if(rbpos==2)
				{
					it = new Intent(Carditem_Activity.this, Form_Acitivity2.class);
					it.putExtra("pos", rbpos);
					startActivity(it);
				}
				if(rbpos==3)
				{
					it = new Intent(Carditem_Activity.this, Form_Activity3.class);
					it.putExtra("pos",rbpos);
					startActivity(it);
				}

				if(rbpos==4)
				{
					it = new Intent(Carditem_Activity.this, Form_Activity4.class);
					it.putExtra("pos",rbpos);
					startActivity(it);
				}
				if(rbpos==5){
					it = new Intent(Carditem_Activity.this, Form_Activity5.class);
					it.putExtra("pos", rbpos);
					startActivity(it);
				}
				if(rbpos==6)
				{
					startActivity(new Intent(Carditem_Activity.this, Form_Activity6.class));
				}
				if(rbpos==7)
				{
					it = new Intent(Carditem_Activity.this, Form_Activity7.class);
					it.putExtra("pos", rbpos);
					startActivity(it);
				}
				if(rbpos==8)
				{
					it = new Intent(Carditem_Activity.this, Form_Activity8.class);
					it.putExtra("pos", rbpos);
					startActivity(it);
				}
				if(rbpos==9)
				{
					it = new Intent(Carditem_Activity.this, Form_Activity9.class);
					it.putExtra("pos", rbpos);
					startActivity(it);
				}
				if(rbpos==10)
				{
					it = new Intent(Carditem_Activity.this, Form_Activity10.class);
					it.putExtra("pos", rbpos);
					startActivity(it);
				}
				if(rbpos==11)
				{
					it = new Intent(Carditem_Activity.this, Form_Activity11.class);
					it.putExtra("pos", rbpos);
					startActivity(it);
				}
				
			}
		});

		// The ads are set up last, after the listener on ibtn2 exists. interstitial stays null
		// until this point, a case the null check in that listener covers.
		loadAd();




	}

	/**
	 * Takes the decor view's first child, which holds the activity content and action bar, out of
	 * the window and places it at index 0 of the drawer's content area. It then adds the
	 * DrawerLayout to the decor in its place, so the drawer slides over the action bar too. The
	 * drawer list is padded by the status bar height so its first row is not hidden under that
	 * bar.
	 */
	private void moveDrawerToTop() {

		LayoutInflater inflater = (LayoutInflater) getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		decor = (ViewGroup) getWindow().getDecorView();
		View child = decor.getChildAt(0);
		decor.removeView(child);

		drawer = (DrawerLayout) inflater.inflate(R.layout.decor, null);
		LinearLayout container = (LinearLayout) drawer.findViewById(R.id.drawer_content);
		container.addView(child, 0);
		drawer.findViewById(R.id.drawer).setPadding(0, getStatusBarHeight(), 0, 0);

		decor.addView(drawer);

	}

	public int getStatusBarHeight() {
		int result = 0;
		// Reads the platform dimen resource. getIdentifier gives 0 when it is absent, in which
		// case the height stays 0 and no padding is added.
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	
	private void initActionBar() {
		actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeButtonEnabled(true);
	}
	private void initDrawer() {
		navMenuTitles = getResources().getStringArray(R.array.nav_items);

		// The icons are read by index in step with the titles, with a missing icon giving -1, and
		// the array must be recycled once read.
		navMenuIcons = getResources().obtainTypedArray(R.array.nav_icons);

		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.drawer);
		mDrawerLayout.setDrawerListener(createDrawerToggle());
		mDrawerList.setDividerHeight(0);

		navDrawerItems = new ArrayList<Navitems>();

		navDrawerItems.add(new Navitems(navMenuTitles[0], navMenuIcons.getResourceId(0, -1)));

		navDrawerItems.add(new Navitems(navMenuTitles[1], navMenuIcons.getResourceId(1, -1)));

		navDrawerItems.add(new Navitems(navMenuTitles[2], navMenuIcons.getResourceId(2, -1)));

		navDrawerItems.add(new Navitems(navMenuTitles[3], navMenuIcons.getResourceId(3, -1)));

		navMenuIcons.recycle();

		// This listener is replaced by the activity itself at the end of initDrawer, since a
		// ListView keeps only one item click listener.
		mDrawerList.setOnItemClickListener(new SlideMenuClickListener());

		// setting the nav drawer list adapter
		mDrawerList.setAdapter(new NavDrawerListAdapter(getApplicationContext(), navDrawerItems));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.drawer_icon);
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0072BC")));
		mDrawerList.setOnItemClickListener(this);
	}
	private DrawerLayout.DrawerListener createDrawerToggle() {
		mDrawerToggle = new ActionBarDrawerToggle(
				this,
				mDrawerLayout,
				R.drawable.drawer_icon,
				R.string.drawer_open,
				R.string.drawer_close) {

			/** Called when a drawer has settled in a completely closed state. */
			public void onDrawerClosed(View view) {
				super.onDrawerClosed(view);


			}

			/** Called when a drawer has settled in a completely open state. */
			public void onDrawerOpened(View drawerView) {
				super.onDrawerOpened(drawerView);

			}

			// Overrides the state callback with an empty body and does not call the superclass.
			@Override public void onDrawerStateChanged(int newState) {
				//do nothing
			}


		};
		return mDrawerToggle;
	}





	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.carditem_, menu);
		return true;
	}

	 @Override
	    public boolean onOptionsItemSelected(MenuItem item) {

		 // Syncing first keeps the indicator in step with the drawer before the toggle handles the
		 // click. The home branch below is reached only when the toggle does not consume the item.
		 mDrawerToggle.syncState();
		 boolean res=false;
		 if(mDrawerToggle.onOptionsItemSelected(item)){
			 res=true;
		 }
		 else{

			 int id = item.getItemId();
			 if (id == R.id.shownext) {
				 // Shows the next child of the view flipper, wrapping to the first after the last.
				 VF.showNext();
				 res=true;
			 } else if (id == R.id.gallery) {
				 startActivity(new Intent(Carditem_Activity.this, Fack_gallery.class));
				 res=true;
			 }
			 else if (id == android.R.id.home) {
				 finish();
				 res=true;
			 }
				 else{
				 res= super.onOptionsItemSelected(item);
			 }
		 }

		 return res;

	    }
	 @Override
	    protected void onPostCreate(Bundle savedInstanceState) {
	        super.onPostCreate(savedInstanceState);
	        // Syncing after the restore step makes the drawer indicator match whether the drawer
	        // was left open or closed.
	        mDrawerToggle.syncState();
	    }

	    @Override
	    public void onConfigurationChanged(Configuration newConfig) {
	        super.onConfigurationChanged(newConfig);
	        mDrawerToggle.onConfigurationChanged(newConfig);
	    }
	    /**
	     * Written by the listener on ibtn2 and read in onAdClosed to tell which action the shown
	     * ad interrupted.
	     */
	    private int id;


	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		FragmentTransaction ftx = getSupportFragmentManager().beginTransaction();
		// Positions 0 to 3 match the four drawer items built in initDrawer, and each puts its
		// fragment in main_content. Any other position commits nothing, but the drawer is still
		// closed below.
		switch(arg2){
			case 0:{
				ftx.replace(R.id.main_content, new Fragment_explor());
				ftx.commit();
				break;

			}
			case 1:{
				ftx.replace(R.id.main_content, new Fragment_favurites());
				ftx.commit();
				break;

			}
			case 2:{
				ftx.replace(R.id.main_content, new FragmentFirst());
				ftx.commit();
				break;

			}
			case 3:{
				ftx.replace(R.id.main_content, new Freagment_feedbeck());
				ftx.commit();

				break;


			}
		}
		if(mDrawerLayout.isDrawerOpen(Gravity.LEFT)){
			mDrawerLayout.closeDrawer(Gravity.LEFT);
		}

	}
	/**
	 * Has an empty handler and is replaced as the drawer list's listener later in initDrawer.
	 */
	private class SlideMenuClickListener implements  android.widget.AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {}
	}

	@Override
	public void onBackPressed() {
		// An open drawer is closed first, so Back leaves the activity only when the drawer is
		// shut.
		if(mDrawerLayout.isDrawerOpen(Gravity.LEFT)){
			mDrawerLayout.closeDrawer(Gravity.LEFT);
		}
		else{
			super.onBackPressed();
		}
	}
}
