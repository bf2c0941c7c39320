/*
 * Runs one level of a pair-matching game. The level number from the launching intent sets the grid
 * size and time limit. A shuffled list of paired fish types is laid out as tappable tiles in a
 * GridLayout while a countdown timer runs alongside. Taps reveal up to two tiles, and
 * checkForMatch either locks the pair and adds points or flips both back after a second. The
 * shared fields gameActive and isPaused gate taps and pausing, and timeLeft is both the countdown
 * state and the input to the time bonus. Matching every pair or running out of time saves a
 * per-level high score to shared preferences.
 */
package com.DalraLix.YtJ7dD7f14r6lWj;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class GameActivity extends Activity {
    private GridLayout gameGrid;
    private TextView tvTime, tvLevel;
    private ImageButton btnBack, btnPause;
    
    /**
     * Read from the "level" intent extra in onCreate, and a missing extra yields 1.
     */
    private int currentLevel = 1;
    private int gridSize = 4; // 4x4 = 16 خانة في المرحلة 1
    private int score = 0; 
    /**
     * Seconds remaining, set by configureLevelSettings and then updated by every timer tick, so a
     * resumed countdown restarts from the last ticked value.
     */
    private int timeLeft = 60; 
    /**
     * The full time limit of the level, kept so calculateTimeBonus can turn timeLeft into a
     * fraction.
     */
    private int initialTime = 60;
    /**
     * True only while the timer runs and tiles accept taps, and set false on pause, on completion
     * and on time-out.
     */
    private boolean gameActive = false;
    /**
     * Separates a paused game from a finished one, because togglePause resumes only when this is
     * true.
     */
    private boolean isPaused = false;
    private CountDownTimer gameTimer;
    
    // أنواع الأسماك المختلفة
    private int[] fishImages = {
        R.drawable.fish1, R.drawable.fish2, R.drawable.fish3, R.drawable.fish4,
        R.drawable.fish5, R.drawable.fish6, R.drawable.fish7, R.drawable.fish8
    };
    
    /**
     * Tiles in grid order, where index i holds the type fishTypes.get(i).
     */
    private List<FishTile> fishTiles;
    private List<Integer> fishTypes;
    /**
     * The one or two face-up tiles waiting to be compared. While both are non-null, taps are
     * ignored until they are cleared.
     */
    private FishTile selectedFish1, selectedFish2;
    /**
     * Set to gridSize squared, which is even for the sizes 4, 6 and 8, so every type comes in
     * pairs.
     */
    private int totalFish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);

        // الحصول على المرحلة المحددة
        currentLevel = getIntent().getIntExtra("level", 1);
        
        // ضبط إعدادات المرحلة
        configureLevelSettings();

        // تهيئة عناصر الواجهة
        initViews();
        
        // إعداد اللعبة
        initGame();
        
        // إعداد أحداث الأزرار
        setupButtonListeners();
    }
    
    /**
     * Maps the level to a grid size and a number of seconds: levels 1-2 use 4x4, 3-4 use 6x6 and
     * 5-6 use 8x8, and the second level of each pair gets less time. This must run before
     * initViews, which sizes the grid from gridSize.
     */
    private void configureLevelSettings() {
        // ضبط حجم الشبكة والوقت بناءً على المرحلة
        switch (currentLevel) {
            case 1: // سهل
                gridSize = 4;
                timeLeft = 90;
                break;
            case 2: // سهل
                gridSize = 4; 
                timeLeft = 75;
                break;
            case 3: // متوسط
                gridSize = 6;
                timeLeft = 180;
                break;
            case 4: // متوسط
                gridSize = 6;
                timeLeft = 150;
                break;
            case 5: // صعب
                gridSize = 8;
                timeLeft = 300;
                break;
            case 6: // صعب
                gridSize = 8;
                timeLeft = 260;
                break;
            // Any level outside 1-6 plays with the level 1 settings.
            default:
                gridSize = 4;
                timeLeft = 90;
                break;
        }
        
        initialTime = timeLeft;
        totalFish = gridSize * gridSize;
    }

    private void initViews() {
        // ربط العناصر بواجهة المستخدم
        tvTime = findViewById(R.id.tv_time);
        tvLevel = findViewById(R.id.tv_level);
        gameGrid = findViewById(R.id.game_grid);
        btnBack = findViewById(R.id.btn_back);
        btnPause = findViewById(R.id.btn_pause);
        
        // تحديث مستوى المرحلة والنتيجة
        updateLevelAndScoreDisplay();
        
        // ضبط شبكة اللعبة
        gameGrid.setColumnCount(gridSize);
        gameGrid.setRowCount(gridSize);
    }
    
    private void updateLevelAndScoreDisplay() {
        // Level and running score share one formatted string, so every score change must call this
        // for the new score to be shown.
        String levelText = getString(R.string.level_score, currentLevel, score);
        tvLevel.setText(levelText);
    }

    private void setupButtonListeners() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePause();
            }
        });
    }

    /**
     * Acts in only two states: a running game pauses and a paused game resumes. After completion
     * or time-out both flags are false, so the button does nothing. Cancelling the timer keeps the
     * last ticked timeLeft, which startTimer uses for the new countdown.
     */
    private void togglePause() {
        if (gameActive) {
            // إيقاف اللعبة مؤقتاً
            gameActive = false;
            isPaused = true;
            if (gameTimer != null) {
                gameTimer.cancel();
            }
            btnPause.setBackgroundResource(R.drawable.play_button);
            Toast.makeText(this, R.string.game_paused, Toast.LENGTH_SHORT).show();
        } else if (isPaused) {
            // استئناف اللعبة
            gameActive = true;
            isPaused = false;
            startTimer();
            btnPause.setBackgroundResource(R.drawable.pause_button);
            Toast.makeText(this, R.string.game_resumed, Toast.LENGTH_SHORT).show();
        }
    }

    private void initGame() {
        score = 0;
        updateLevelAndScoreDisplay();
        tvTime.setText(getString(R.string.time, timeLeft));
        
        // إعداد الأسماك
        fishTypes = new ArrayList<>();
        
        // ضمان وجود عدد زوجي من كل نوع
        for (int i = 0; i < totalFish / 2; i++) {
            // Types cycle through the eight images, with two tiles added per step. On 4x4 that
            // gives 8 pairs of distinct types. On 6x6, 18 pairs give types 0 and 1 six tiles each
            // and the other types four. On 8x8 every type gets eight tiles. Matching compares type
            // only, so any two tiles of the same type pair up.
            int fishType = i % fishImages.length;
            fishTypes.add(fishType);
            fishTypes.add(fishType);
        }
        
        // خلط الأسماك بشكل عشوائي
        Collections.shuffle(fishTypes, new Random(System.currentTimeMillis()));
        
        // إنشاء شبكة اللعبة
        createFishGrid();
        
        // بدء اللعبة
        startGame();
    }

    private void createFishGrid() {
        gameGrid.removeAllViews();
        fishTiles = new ArrayList<>();
        
        // حساب حجم البلاطات
        int tileSize = calculateTileSize();
        
        for (int i = 0; i < totalFish; i++) {
            // Tiles are added in list order, so the GridLayout fills row by row with gridSize
            // columns.
            final FishTile fishTile = new FishTile(this, i, tileSize);
            fishTile.setFishType(fishTypes.get(i));
            
            fishTile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Blocks taps while the game is paused or after it has ended.
                    if (!gameActive) return;
                    onFishTileClicked(fishTile);
                }
            });
            
            fishTiles.add(fishTile);
            gameGrid.addView(fishTile);
        }
    }
    
    /**
     * Larger grids get smaller tiles from dimension resources, and any other size falls back to
     * the normal tile.
     */
    private int calculateTileSize() {
        switch (gridSize) {
            case 4:
                return getResources().getDimensionPixelSize(R.dimen.tile_size_normal);
            case 6:
                return getResources().getDimensionPixelSize(R.dimen.tile_size_medium);
            case 8:
                return getResources().getDimensionPixelSize(R.dimen.tile_size_small);
            default:
                return getResources().getDimensionPixelSize(R.dimen.tile_size_normal);
        }
    }

    /**
     * The guards limit a pick to at most two distinct face-down tiles. Tiles already revealed or
     * matched are ignored, and so are taps during the one-second mismatch wait, while both
     * selections are still set.
     */
    private void onFishTileClicked(final FishTile fishTile) {
        // التحقق مما إذا كانت السمكة مكشوفة بالفعل أو تمت مطابقتها
        if (fishTile.isMatched() || fishTile.isRevealed()) return;
        
        // تجاهل النقر إذا كانت هناك بالفعل سمكتان مختارتان
        if (selectedFish1 != null && selectedFish2 != null) return;
        
        // كشف السمكة المختارة
        fishTile.flip();
        
        // The first pick only waits, and the second pick triggers the comparison.
        if (selectedFish1 == null) {
            // اختيار السمكة الأولى
            selectedFish1 = fishTile;
        } else if (selectedFish2 == null && selectedFish1 != fishTile) {
            // اختيار السمكة الثانية
            selectedFish2 = fishTile;
            
            // التحقق من التطابق
            checkForMatch();
        }
    }

    private void checkForMatch() {
        // On a match the selections clear at once so play continues. On a mismatch they stay set
        // for one second, which blocks further taps until both tiles are flipped back.
        if (selectedFish1.getFishType() == selectedFish2.getFishType()) {
            // تطابق ناجح
            selectedFish1.setMatched(true);
            selectedFish2.setMatched(true);
            
            // تحريك تأثير بصري بعد التطابق
            playMatchAnimation(selectedFish1);
            playMatchAnimation(selectedFish2);
            
            // زيادة النقاط
            int scoreIncrement = 10 + (currentLevel * 2);
            score += scoreIncrement;
            updateLevelAndScoreDisplay();
            
            // عرض رسالة النقاط
            showScoreToast(scoreIncrement);
            
            // التحقق من اكتمال المرحلة
            checkGameCompletion();
            
            selectedFish1 = null;
            selectedFish2 = null;
        } else {
            // عدم تطابق، إعادة الأسماك مقلوبة بعد فترة
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Flipping a second time shows the fish_back image again and sets isRevealed
                    // to false, so these tiles can be picked again.
                    if (selectedFish1 != null) selectedFish1.flip();
                    if (selectedFish2 != null) selectedFish2.flip();
                    selectedFish1 = null;
                    selectedFish2 = null;
                }
            }, 1000);
        }
    }
    
    private void playMatchAnimation(FishTile tile) {
        // Only the view fades here. The matched flag is what keeps the tile from being picked
        // again.
        Animation fadeOut = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        fadeOut.setDuration(500);
        tile.startAnimation(fadeOut);
    }
    
    private void showScoreToast(int points) {
        Toast.makeText(this, "+" + points + " points", Toast.LENGTH_SHORT).show();
    }
    
    /**
     * Checks every tile after each match, so the completion branch runs once, when the last pair
     * is matched.
     */
    private void checkGameCompletion() {
        boolean allMatched = true;
        
        for (FishTile tile : fishTiles) {
            if (!tile.isMatched()) {
                allMatched = false;
                break;
            }
        }
        
        if (allMatched) {
            // إيقاف المؤقت
            if (gameTimer != null) {
                // Cancelling first keeps onFinish from calling endGame on a won level and freezes
                // timeLeft for the bonus.
                gameTimer.cancel();
            }
            
            gameActive = false;
            final int timeBonus = calculateTimeBonus();
            
            // إظهار رسالة بتهنئة إتمام المرحلة
            Toast.makeText(this, getString(R.string.level_complete, currentLevel), Toast.LENGTH_SHORT).show();
            
            // تأخير إظهار مكافأة الوقت
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The bonus is added 1.5 seconds after the last match, so the high score saved
                    // here includes it, and the final win toast follows 2 seconds after that.
                    score += timeBonus;
                    String bonusMessage = getString(R.string.time_bonus, timeBonus, score);
                    Toast.makeText(GameActivity.this, bonusMessage, Toast.LENGTH_LONG).show();
                    updateLevelAndScoreDisplay();
                    
                    // حفظ أعلى نتيجة
                    saveHighScore();
                    
                    // إظهار رسالة الفوز النهائية بعد تأخير                   
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(GameActivity.this, R.string.game_won, Toast.LENGTH_LONG).show();
                        }
                    }, 2000);
                }
            }, 1500);
        }
    }
    
    /**
     * Scales a base bonus for the grid size by the time remaining, from 20% of the base at zero
     * seconds up to 100% with the full time left. For example, at level 1 the base is 50, and with
     * 45 of 90 seconds left the bonus is 50 × (0.2 + 0.8 × 0.5) = 30.
     */
    private int calculateTimeBonus() {
        // حساب مكافأة الوقت بناءً على الوقت المتبقي ونسبته إلى الوقت الأولي
        float timeRatio = (float) timeLeft / initialTime;
        int baseBonus;
        
        switch (gridSize) {
            case 4: baseBonus = 50; break;
            case 6: baseBonus = 100; break;
            case 8: baseBonus = 200; break;
            default: baseBonus = 0;
        }
        
        return Math.round(baseBonus * (0.2f + 0.8f * timeRatio));
    }

    private void startGame() {
        gameActive = true;
        startTimer();
    }

    /**
     * Cancels any earlier timer so pausing and resuming never leaves two countdowns running. The
     * countdown starts from the current timeLeft, so this serves both the first start and each
     * resume.
     */
    private void startTimer() {
        if (gameTimer != null) {
            gameTimer.cancel();
        }
        
        gameTimer = new CountDownTimer(timeLeft * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 74,600 ms left shows as 74.
                timeLeft = (int) (millisUntilFinished / 1000);
                tvTime.setText(getString(R.string.time, timeLeft));
            }

            @Override
            public void onFinish() {
                // onFinish receives no remaining time, so zero is set here before the display
                // update and endGame.
                timeLeft = 0;
                tvTime.setText(getString(R.string.time, timeLeft));
                endGame();
            }
        }.start();
    }

    /**
     * Reached only from the timer's onFinish. Clearing gameActive stops taps and makes the pause
     * button do nothing.
     */
    private void endGame() {
        gameActive = false;
        
        // حفظ أعلى نتيجة
        saveHighScore();
        
        // إظهار رسالة انتهاء الوقت
        Toast.makeText(this, R.string.game_over, Toast.LENGTH_LONG).show();
    }
    
    /**
     * Scores are stored per level under a key ending in the level number. A score equal to the
     * stored one is not written.
     */
    private void saveHighScore() {
        SharedPreferences prefs = getSharedPreferences("GamePrefs", MODE_PRIVATE);
        int highScore = prefs.getInt("highScore_level_" + currentLevel, 0);
        
        if (score > highScore) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("highScore_level_" + currentLevel, score);
            editor.apply();
        }
    }
    
    @Override
    protected void onResume() {
        // The icon is chosen from isPaused so it matches the game state whenever the activity
        // returns to the foreground.
        super.onResume();
        
        // تحديث أيقونة زر الإيقاف حسب حالة الإيقاف المؤقت
        if (isPaused) {
            btnPause.setBackgroundResource(R.drawable.play_button);
        } else {
            btnPause.setBackgroundResource(R.drawable.pause_button);
        }
    }
    
    @Override
    protected void onDestroy() {
        // The timer is cancelled so its callbacks no longer update views of the destroyed
        // activity.
        super.onDestroy();
        
        // إيقاف المؤقت عند إغلاق النشاط
        if (gameTimer != null) {
            gameTimer.cancel();
            gameTimer = null;
        }
        
        // تنظيف الموارد
        fishTiles.clear();
        fishTypes.clear();
    }

    // فئة مخصصة لبلاطة السمكة
    private class FishTile extends ImageView {
        private int position;
        private int fishType;
        /**
         * Tracks the face-up state for flip. Matched tiles stay face up because nothing flips them
         * back.
         */
        private boolean isRevealed = false;
        private boolean isMatched = false;

        /**
         * Size is in pixels from calculateTileSize, and margins of 4 pixels separate the tiles.
         * Each tile starts face down.
         */
        public FishTile(Context context, int position, int size) {
            super(context);
            this.position = position;
            setImageResource(R.drawable.fish_back);
            
            // ضبط المظهر
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(4, 4, 4, 4);
            setLayoutParams(params);
            
            setScaleType(ScaleType.FIT_XY);
        }

        public void setFishType(int type) {
            this.fishType = type;
        }

        public int getFishType() {
            return fishType;
        }

        public boolean isRevealed() {
            return isRevealed;
        }

        public boolean isMatched() {
            return isMatched;
        }

        public void setMatched(boolean matched) {
            isMatched = matched;
        }

        /**
         * Toggles the face-up state and swaps the image. fishType indexes fishImages, so it must
         * be between 0 and 7.
         */
        public void flip() {
            isRevealed = !isRevealed;
            if (isRevealed) {
                setImageResource(fishImages[fishType]);
            } else {
                setImageResource(R.drawable.fish_back);
            }
        }
    }
}
